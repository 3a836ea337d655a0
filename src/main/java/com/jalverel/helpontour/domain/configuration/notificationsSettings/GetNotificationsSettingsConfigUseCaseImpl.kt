package com.jalverel.helpontour.domain.configuration.notificationsSettings

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection

class GetNotificationsSettingsConfigUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesProvider: ResourcesProvider,
) : GetNotificationsSettingsConfigUseCase {
    override fun invoke(): NotificationsSettingsConfig {
        val config = configurationRepository.artistSection<NotificationsSettingsConfig>("notifications_settings")
            ?: NotificationsSettingsConfig()
        return NotificationsSettingsConfig(
            title = config.title.ifEmpty { resourcesProvider.getString(R.string.notifications_settings_title) },
            description = config.description.ifEmpty { resourcesProvider.getString(R.string.notifications_settings_description) },
        )
    }
}
