package com.jalverel.helpontour.data.notificationsSettings

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.notificationsSettings.NotificationSetting
import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettingsRepository
import kotlinx.serialization.builtins.ListSerializer
import javax.inject.Inject

/** The server's settings, with a copy of the last answer kept in the local preferences. */
class NotificationsSettingsRepositoryImpl @Inject constructor(
    private val notificationsSettingsApi: NotificationsSettingsApi,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) : NotificationsSettingsRepository {
    override fun cachedSettings(): List<NotificationSetting>? =
        localPreferencesDataSource.getString(KEY)?.let { runCatching { ApiClient.json.decodeFromString(SERIALIZER, it) }.getOrNull() }

    override suspend fun getSettings(): List<NotificationSetting> = notificationsSettingsApi.getSettings().also(::keep)

    override suspend fun updateSetting(key: String, enabled: Boolean): List<NotificationSetting> =
        notificationsSettingsApi.updateSetting(key, enabled).also(::keep)

    private fun keep(settings: List<NotificationSetting>) =
        localPreferencesDataSource.putString(KEY, ApiClient.json.encodeToString(SERIALIZER, settings))

    private companion object {
        const val KEY = "notifications_settings"
        val SERIALIZER = ListSerializer(NotificationSetting.serializer())
    }
}
