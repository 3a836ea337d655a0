package com.jalverel.helpontour.domain.dateOfBirth

import java.time.LocalDate

enum class DateValidation { VALID, NOT_A_DATE, IN_FUTURE }

/** Checks that a date exists in the calendar and does not lie after [today]. */
interface ValidateDateUseCase {
    operator fun invoke(date: BirthDate, today: LocalDate = LocalDate.now()): DateValidation
}
