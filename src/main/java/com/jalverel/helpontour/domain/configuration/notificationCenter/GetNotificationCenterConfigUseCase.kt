/*
 * Gives the notification center's title, empty-list text and load-more label, taken from the
 * artist configuration or else from the app's string resources.
 */
package com.jalverel.helpontour.domain.configuration.notificationCenter

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import kotlinx.serialization.Serializable

/**
 * No field has a default. If any of title, empty or more is missing, the whole section fails to
 * decode and all three texts come from resources, so the two sources are never mixed.
 */
@Serializable
data class NotificationCenterConfig(val title: String, val empty: String, val more: String)

interface GetNotificationCenterConfigUseCase {
    operator fun invoke(): NotificationCenterConfig
}

/** Artist configuration section "notification_center", else the app's own texts. */
class GetNotificationCenterConfigUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesProvider: ResourcesProvider,
) : GetNotificationCenterConfigUseCase {
    override fun invoke() = configurationRepository.artistSection<NotificationCenterConfig>("notification_center") ?: NotificationCenterConfig(
        resourcesProvider.getString(R.string.notification_center_title),
        resourcesProvider.getString(R.string.notification_center_empty),
        resourcesProvider.getString(R.string.notification_center_more),
    )
}
