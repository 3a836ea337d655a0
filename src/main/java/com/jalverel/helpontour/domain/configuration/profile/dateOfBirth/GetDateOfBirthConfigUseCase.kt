/*
 * Gives the date of birth screen's title, description and save label, taken from the artist
 * configuration or else from string resources.
 */
package com.jalverel.helpontour.domain.configuration.profile.dateOfBirth

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import kotlinx.serialization.Serializable

/**
 * All three fields are required, so a section missing any of them decodes to null and every text
 * comes from resources. The save label then uses the shared profile_save string.
 */
@Serializable
data class DateOfBirthConfig(val title: String, val description: String, val save: String)

interface GetDateOfBirthConfigUseCase {
    operator fun invoke(): DateOfBirthConfig
}

/** Artist configuration section "date_of_birth", else the app's own texts. */
class GetDateOfBirthConfigUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesProvider: ResourcesProvider,
) : GetDateOfBirthConfigUseCase {
    override fun invoke() = configurationRepository.artistSection<DateOfBirthConfig>("date_of_birth") ?: DateOfBirthConfig(
        resourcesProvider.getString(R.string.date_of_birth_title),
        resourcesProvider.getString(R.string.date_of_birth_description),
        resourcesProvider.getString(R.string.profile_save),
    )
}
