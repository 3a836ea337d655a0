package com.jalverel.helpontour.domain.dateOfBirth

/** The signed-in user's stored date of birth and its display text. */
data class DateOfBirth(val date: BirthDate?, val text: String)

interface GetDateOfBirthUseCase {
    operator fun invoke(): DateOfBirth
}
