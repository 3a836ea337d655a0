package com.jalverel.helpontour.domain.configuration.notificationCenter

import kotlinx.serialization.Serializable

/** Texts of the notification center (artist configuration section "notification_center"). */
@Serializable
data class NotificationCenterConfig(
    val title: String = "",
    val empty: String = "",
    val more: String = "",
)

interface GetNotificationCenterConfigUseCase {
    operator fun invoke(): NotificationCenterConfig
}
