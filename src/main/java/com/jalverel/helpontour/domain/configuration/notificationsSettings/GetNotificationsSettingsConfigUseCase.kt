package com.jalverel.helpontour.domain.configuration.notificationsSettings

import kotlinx.serialization.Serializable

/** Texts of the notification settings (artist configuration section "notifications_settings"). */
@Serializable
data class NotificationsSettingsConfig(
    val title: String = "",
    val description: String = "",
)

interface GetNotificationsSettingsConfigUseCase {
    operator fun invoke(): NotificationsSettingsConfig
}
