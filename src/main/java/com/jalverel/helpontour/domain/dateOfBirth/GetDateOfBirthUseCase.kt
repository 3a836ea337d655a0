/*
 * Reads the stored date of birth, counts the days in a month for the pickers, and checks a picked
 * date against today.
 */
package com.jalverel.helpontour.domain.dateOfBirth

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import java.time.DateTimeException
import java.time.LocalDate

/** A date as the pickers hold it (month 1..12); [iso] is the server's YYYY-MM-DD form. */
data class BirthDate(val day: Int, val month: Int, val year: Int) {
    /**
     * Fields are zero-padded: day 4, month 7, year 2001 gives 2001-07-04.
     */
    val iso get() = "%04d-%02d-%02d".format(year, month, day)
}

/** The stored date of birth (null if unset) and its display text. */
data class DateOfBirth(val date: BirthDate?, val text: String)

interface GetDateOfBirthUseCase {
    operator fun invoke(): DateOfBirth
}

class GetDateOfBirthUseCaseImpl(
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    private val resourcesProvider: ResourcesProvider,
) : GetDateOfBirthUseCase {
    override fun invoke(): DateOfBirth {
        // Splits the stored YYYY-MM-DD text. A missing user or date returns the not-set text with
        // a null date.
        val (y, m, d) = localPreferencesDataSource.user?.dateOfBirth?.split('-')?.map { it.toInt() }
            ?: return DateOfBirth(null, resourcesProvider.getString(R.string.date_of_birth_not_set))
        // For example, 2001-07-04 gives BirthDate(4, 7, 2001) and the text 04/07/2001.
        return DateOfBirth(BirthDate(d, m, y), "%02d/%02d/%04d".format(d, m, y))
    }
}

interface GetDaysForMonthUseCase {
    operator fun invoke(month: Int, year: Int): Int
}

class GetDaysForMonthUseCaseImpl : GetDaysForMonthUseCase {
    override fun invoke(month: Int, year: Int) = when (month) {
        // This is the Gregorian leap rule: 2024 and 2000 give 29, while 1900 gives 28.
        2 -> if (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) 29 else 28
        4, 6, 9, 11 -> 30
        else -> 31
    }
}

enum class DateValidation { VALID, NOT_A_DATE, IN_FUTURE }

interface ValidateDateUseCase {
    operator fun invoke(date: BirthDate, today: LocalDate = LocalDate.now()): DateValidation
}

class ValidateDateUseCaseImpl : ValidateDateUseCase {
    override fun invoke(date: BirthDate, today: LocalDate): DateValidation = try {
        // LocalDate.of throws for impossible dates such as 31 April. Today itself is valid because
        // isAfter is strict.
        if (LocalDate.of(date.year, date.month, date.day).isAfter(today)) DateValidation.IN_FUTURE else DateValidation.VALID
    } catch (e: DateTimeException) {
        DateValidation.NOT_A_DATE
    }
}
