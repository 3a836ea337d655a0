package com.jalverel.helpontour.domain.notificationsSettings

import kotlinx.serialization.Serializable

/** One kind of notification the user can switch on or off. */
@Serializable
data class NotificationSetting(
    val key: String,
    val title: String,
    val enabled: Boolean,
)

interface NotificationsSettingsRepository {
    /** The settings last read from the server on this device, shown before the server answers. */
    fun cachedSettings(): List<NotificationSetting>?
    suspend fun getSettings(): List<NotificationSetting>
    suspend fun updateSetting(key: String, enabled: Boolean): List<NotificationSetting>
}
