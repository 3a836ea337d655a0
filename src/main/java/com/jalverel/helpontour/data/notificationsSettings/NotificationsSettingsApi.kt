package com.jalverel.helpontour.data.notificationsSettings

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.notificationsSettings.NotificationSetting
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

interface NotificationsSettingsApi {
    suspend fun getSettings(): List<NotificationSetting>
    suspend fun updateSetting(key: String, enabled: Boolean): List<NotificationSetting>
}

/** GET and PUT /api/v1/users/me/notification_settings (a PUT body maps a setting's key to on/off). */
class NotificationsSettingsApiImpl : NotificationsSettingsApi {
    override suspend fun getSettings(): List<NotificationSetting> = decode(ApiClient.get(PATH))

    override suspend fun updateSetting(key: String, enabled: Boolean): List<NotificationSetting> =
        decode(ApiClient.put(PATH, buildJsonObject { put(key, enabled) }))

    private fun decode(element: JsonElement) =
        ApiClient.json.decodeFromJsonElement(ListSerializer(NotificationSetting.serializer()), element)

    private companion object {
        const val PATH = "/api/v1/users/me/notification_settings"
    }
}
