/*
 * Reads and changes the user's notification settings over one path. Both the GET and the
 * single-key PUT return the full list, decoded with the shared list serializer. The module
 * provides the API for view-model scoped injection.
 */
package com.jalverel.helpontour.data.notificationsSettings

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.notificationsSettings.NotificationSetting
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

interface NotificationsSettingsApi {
    suspend fun getSettings(): List<NotificationSetting>
    suspend fun updateSetting(key: String, enabled: Boolean): List<NotificationSetting>
}

/** GET and PUT /api/v1/users/me/notification_settings (a PUT maps a setting's key to on/off). */
class NotificationsSettingsApiImpl : NotificationsSettingsApi {
    override suspend fun getSettings() = decode(ApiClient.get(PATH))

    /**
     * For a key k set to false the body is {"k": false}, so each call changes exactly one setting.
     */
    override suspend fun updateSetting(key: String, enabled: Boolean) = decode(ApiClient.put(PATH, buildJsonObject { put(key, enabled) }))

    private fun decode(element: JsonElement) = ApiClient.json.decodeFromJsonElement(SERIALIZER, element)

    companion object {
        const val PATH = "/api/v1/users/me/notification_settings"
        // Public so the repository can encode and decode its stored copy with the same serializer.
        val SERIALIZER = ListSerializer(NotificationSetting.serializer())
    }
}

@Module
@InstallIn(ViewModelComponent::class)
abstract class NotificationsSettingsDataModule {
    companion object {
        @Provides
        fun providesNotificationsSettingsApi(): NotificationsSettingsApi = NotificationsSettingsApiImpl()
    }
}
