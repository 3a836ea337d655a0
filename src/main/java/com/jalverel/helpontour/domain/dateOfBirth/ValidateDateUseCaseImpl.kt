package com.jalverel.helpontour.domain.dateOfBirth

import java.time.DateTimeException
import java.time.LocalDate

class ValidateDateUseCaseImpl : ValidateDateUseCase {
    override fun invoke(date: BirthDate, today: LocalDate): DateValidation {
        val local = try {
            LocalDate.of(date.year, date.month, date.day)
        } catch (e: DateTimeException) {
            return DateValidation.NOT_A_DATE
        }
        return if (local.isAfter(today)) DateValidation.IN_FUTURE else DateValidation.VALID
    }
}
