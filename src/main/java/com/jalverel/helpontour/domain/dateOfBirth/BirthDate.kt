package com.jalverel.helpontour.domain.dateOfBirth

/** A calendar date as the pickers hold it (month 1..12); [iso] is the server's YYYY-MM-DD form. */
data class BirthDate(val day: Int, val month: Int, val year: Int) {
    val iso: String get() = "%04d-%02d-%02d".format(year, month, day)

    companion object {
        fun parse(iso: String?): BirthDate? {
            val parts = iso?.split('-')?.mapNotNull { it.toIntOrNull() } ?: return null
            return if (parts.size == 3) BirthDate(parts[2], parts[1], parts[0]) else null
        }
    }
}
