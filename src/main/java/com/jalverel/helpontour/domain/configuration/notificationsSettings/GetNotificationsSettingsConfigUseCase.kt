/*
 * Gives the notifications settings screen's title and description, taken from the artist
 * configuration or else from the app's string resources.
 */
package com.jalverel.helpontour.domain.configuration.notificationsSettings

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import kotlinx.serialization.Serializable

/**
 * Both fields are required, so a section lacking either one is treated as absent and both texts
 * come from resources. The resource strings are read only in that fallback, since the right side
 * of ?: is evaluated only on null.
 */
@Serializable
data class NotificationsSettingsConfig(val title: String, val description: String)

interface GetNotificationsSettingsConfigUseCase {
    operator fun invoke(): NotificationsSettingsConfig
}

/** Artist configuration section "notifications_settings", else the app's own texts. */
class GetNotificationsSettingsConfigUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesProvider: ResourcesProvider,
) : GetNotificationsSettingsConfigUseCase {
    override fun invoke() = configurationRepository.artistSection<NotificationsSettingsConfig>("notifications_settings") ?: NotificationsSettingsConfig(
        resourcesProvider.getString(R.string.notifications_settings_title),
        resourcesProvider.getString(R.string.notifications_settings_description),
    )
}
