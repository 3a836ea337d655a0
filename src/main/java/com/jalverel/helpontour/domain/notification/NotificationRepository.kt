package com.jalverel.helpontour.domain.notification

import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One entry of the notification center; [link] is where opening it leads. */
@Serializable
data class AppNotification(
    val id: Long,
    val text: String,
    val link: String? = null,
    val read: Boolean = false,
    @SerialName("created_at")
    val createdAt: String? = null,
)

/** The notifications loaded so far and whether the server has more pages. */
data class NotificationsState(
    val notifications: List<AppNotification> = emptyList(),
    val hasMore: Boolean = false,
)

interface NotificationRepository {
    val notifications: StateFlow<NotificationsState>

    /** Loads the first page again, replacing what was loaded. */
    suspend fun loadNotifications(): NotificationsState

    /** Appends the next page, if there is one. */
    suspend fun loadMore(): NotificationsState

    /** Marks [notification] read and returns the screen its link leads to (null if none). */
    suspend fun open(notification: AppNotification): Destination?
}
