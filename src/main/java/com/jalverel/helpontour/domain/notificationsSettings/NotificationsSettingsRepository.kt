/*
 * Reads and updates the user's notification switches through three calls. A synchronous cached
 * list gives an immediate first display, a suspend fetch reads from the server, and an update
 * returns the whole list afterwards.
 */
package com.jalverel.helpontour.domain.notificationsSettings

import kotlinx.serialization.Serializable

/** One kind of notification the user can switch on or off. */
@Serializable
data class NotificationSetting(val key: String, val title: String, val enabled: Boolean)

interface NotificationsSettingsRepository {
    /** The settings last read on this device, shown until the server answers. */
    fun cachedSettings(): List<NotificationSetting>?
    suspend fun getSettings(): List<NotificationSetting>
    /**
     * Returns the full list after the change, so callers can replace what they show instead of
     * patching one entry.
     */
    suspend fun updateSetting(key: String, enabled: Boolean): List<NotificationSetting>
}

interface GetNotificationsSettingsUseCase {
    fun cached(): List<NotificationSetting>?
    suspend operator fun invoke(): List<NotificationSetting>
}

class GetNotificationsSettingsUseCaseImpl(private val repository: NotificationsSettingsRepository) : GetNotificationsSettingsUseCase {
    /**
     * Null when no settings have been read on this device yet.
     */
    override fun cached() = repository.cachedSettings()
    override suspend fun invoke() = repository.getSettings()
}

interface UpdateNotificationsSettingsUseCase {
    suspend operator fun invoke(key: String, enabled: Boolean): List<NotificationSetting>
}

class UpdateNotificationsSettingsUseCaseImpl(private val repository: NotificationsSettingsRepository) : UpdateNotificationsSettingsUseCase {
    override suspend fun invoke(key: String, enabled: Boolean) = repository.updateSetting(key, enabled)
}
