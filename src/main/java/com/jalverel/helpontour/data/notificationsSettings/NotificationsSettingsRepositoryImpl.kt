/*
 * Forwards settings reads and updates to NotificationsSettingsApi and saves every list it gets
 * back as JSON under one preferences key. cachedSettings can then give the last known list with no
 * network. Both paths use the API's serializer, so the stored format always matches the decoded
 * type.
 */
package com.jalverel.helpontour.data.notificationsSettings

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.notificationsSettings.NotificationsSettingsApiImpl.Companion.SERIALIZER
import com.jalverel.helpontour.domain.notificationsSettings.NotificationSetting
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettingsRepository

/** The server's settings, with a copy of the last answer kept in the local preferences. */
class NotificationsSettingsRepositoryImpl(
    private val notificationsSettingsApi: NotificationsSettingsApi,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) : NotificationsSettingsRepository {
    /**
     * Null when nothing has been stored; a stored string that fails to decode throws.
     */
    override fun cachedSettings() = localPreferencesDataSource.getString(KEY)?.let { ApiClient.json.decodeFromString(SERIALIZER, it) }

    override suspend fun getSettings() = keep(notificationsSettingsApi.getSettings())

    /**
     * The stored copy is replaced only when the update returns; a failed call leaves the old list.
     */
    override suspend fun updateSetting(key: String, enabled: Boolean) = keep(notificationsSettingsApi.updateSetting(key, enabled))

    private fun keep(settings: List<NotificationSetting>) =
        settings.also { localPreferencesDataSource.putString(KEY, ApiClient.json.encodeToString(SERIALIZER, it)) }

    private companion object {
        const val KEY = "notifications_settings"
    }
}
