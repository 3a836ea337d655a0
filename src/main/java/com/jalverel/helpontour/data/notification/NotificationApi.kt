/*
 * Fetches notification pages and marks one read through ApiClient, and provides the API for
 * view-model scoped injection. A page decodes into NotificationsPage, and the repository takes a
 * null nextPage as the last page.
 */
package com.jalverel.helpontour.data.notification

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.notification.AppNotification
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationsPage(val notifications: List<AppNotification>, @SerialName("next_page") val nextPage: Int? = null)

interface NotificationApi {
    suspend fun getNotifications(page: Int): NotificationsPage
    suspend fun markRead(id: Long)
}

class NotificationApiImpl : NotificationApi {
    override suspend fun getNotifications(page: Int): NotificationsPage =
        ApiClient.json.decodeFromJsonElement(NotificationsPage.serializer(), ApiClient.get("/api/v1/notifications?page=$page"))

    /**
     * The answer to the read call is discarded; only a thrown error reaches the caller.
     */
    override suspend fun markRead(id: Long) {
        ApiClient.post("/api/v1/notifications/$id/read")
    }
}

@Module
@InstallIn(ViewModelComponent::class)
abstract class NotificationDataModule {
    companion object {
        @Provides
        fun providesNotificationApi(): NotificationApi = NotificationApiImpl()
    }
}
