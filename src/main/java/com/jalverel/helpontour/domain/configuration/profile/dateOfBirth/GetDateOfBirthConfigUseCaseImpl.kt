package com.jalverel.helpontour.domain.configuration.profile.dateOfBirth

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection

/** The configured texts, each falling back to the app's own string when the section lacks it. */
class GetDateOfBirthConfigUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesProvider: ResourcesProvider,
) : GetDateOfBirthConfigUseCase {
    override fun invoke(): DateOfBirthConfig {
        val config = configurationRepository.artistSection<DateOfBirthConfig>("date_of_birth") ?: DateOfBirthConfig()
        return DateOfBirthConfig(
            title = config.title.ifEmpty { resourcesProvider.getString(R.string.date_of_birth_title) },
            description = config.description.ifEmpty { resourcesProvider.getString(R.string.date_of_birth_description) },
            save = config.save.ifEmpty { resourcesProvider.getString(R.string.profile_save) },
        )
    }
}
