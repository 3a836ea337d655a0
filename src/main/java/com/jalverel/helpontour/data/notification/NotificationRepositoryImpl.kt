/*
 * Holds the loaded notifications in a state flow and extends them page by page. loadNotifications
 * starts again from page 1, and loadMore appends the page the server last named. open marks an
 * unread notification read on the server and in the flow, then turns its link into a deep link.
 */
package com.jalverel.helpontour.data.notification

import com.jalverel.helpontour.domain.notification.AppNotification
import com.jalverel.helpontour.domain.notification.NotificationRepository
import com.jalverel.helpontour.domain.notification.NotificationsState
import com.jalverel.helpontour.presentation.legacy.misc.DeepLinkBuilder
import kotlinx.coroutines.flow.MutableStateFlow

/** Pages through the server's notifications, keeping the loaded ones in [notifications]. */
class NotificationRepositoryImpl(
    private val notificationApi: NotificationApi,
    private val deepLinkBuilder: DeepLinkBuilder,
) : NotificationRepository {
    override val notifications = MutableStateFlow(NotificationsState())
    private var nextPage: Int? = null

    override suspend fun loadNotifications() = load(1, emptyList())

    /**
     * With no next page it returns the current state and sends no request.
     */
    override suspend fun loadMore() = nextPage?.let { load(it, notifications.value.notifications) } ?: notifications.value

    private suspend fun load(page: Int, before: List<AppNotification>): NotificationsState {
        val result = notificationApi.getNotifications(page)
        nextPage = result.nextPage
        // The second argument is true exactly when the server named a next page, e.g. page 1 with
        // next_page 2 gives true, and loadMore then fetches page 2.
        return NotificationsState(before + result.notifications, result.nextPage != null).also { notifications.value = it }
    }

    override suspend fun open(notification: AppNotification) = notification.run {
        if (!read) {
            notificationApi.markRead(id)
            notifications.value = notifications.value.copy(
                notifications = notifications.value.notifications.map { if (it.id == id) it.copy(read = true) else it },
            )
        }
        deepLinkBuilder.build(link, "notification_center")
    }
}
