package com.jalverel.helpontour.domain.configuration.profile.dateOfBirth

import kotlinx.serialization.Serializable

/** Texts of the date of birth screen (artist configuration section "date_of_birth"). */
@Serializable
data class DateOfBirthConfig(
    val title: String = "",
    val description: String = "",
    val save: String = "",
)

interface GetDateOfBirthConfigUseCase {
    operator fun invoke(): DateOfBirthConfig
}
