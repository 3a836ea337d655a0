package com.jalverel.helpontour.data.notification

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.notification.AppNotification
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationsPage(
    val notifications: List<AppNotification> = emptyList(),
    @SerialName("next_page")
    val nextPage: Int? = null,
)

interface NotificationApi {
    suspend fun getNotifications(page: Int): NotificationsPage
    suspend fun markRead(id: Long)
}

/** GET /api/v1/notifications?page=N, POST /api/v1/notifications/{id}/read. */
class NotificationApiImpl : NotificationApi {
    override suspend fun getNotifications(page: Int): NotificationsPage =
        ApiClient.json.decodeFromJsonElement(NotificationsPage.serializer(), ApiClient.get("$PATH?page=$page"))

    override suspend fun markRead(id: Long) {
        ApiClient.post("$PATH/$id/read")
    }

    private companion object {
        const val PATH = "/api/v1/notifications"
    }
}
