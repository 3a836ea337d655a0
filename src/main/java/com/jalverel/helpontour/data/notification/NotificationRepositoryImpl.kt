package com.jalverel.helpontour.data.notification

import com.jalverel.helpontour.domain.notification.AppNotification
import com.jalverel.helpontour.domain.notification.NotificationRepository
import com.jalverel.helpontour.domain.notification.NotificationsState
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.legacy.misc.DeepLinkBuilder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

/** Pages through the server's notifications, keeping the loaded ones in [notifications]. */
class NotificationRepositoryImpl @Inject constructor(
    private val notificationApi: NotificationApi,
    private val deepLinkBuilder: DeepLinkBuilder,
) : NotificationRepository {
    private val state = MutableStateFlow(NotificationsState())
    override val notifications: StateFlow<NotificationsState> = state
    private var nextPage: Int? = null

    override suspend fun loadNotifications(): NotificationsState = load(1, emptyList())

    override suspend fun loadMore(): NotificationsState =
        nextPage?.let { load(it, state.value.notifications) } ?: state.value

    private suspend fun load(page: Int, before: List<AppNotification>): NotificationsState {
        val result = notificationApi.getNotifications(page)
        nextPage = result.nextPage
        state.value = NotificationsState(before + result.notifications, result.nextPage != null)
        return state.value
    }

    override suspend fun open(notification: AppNotification): Destination? {
        if (!notification.read) {
            notificationApi.markRead(notification.id)
            state.value = state.value.copy(
                notifications = state.value.notifications.map { if (it.id == notification.id) it.copy(read = true) else it },
            )
        }
        return notification.link?.let { deepLinkBuilder.build(it, "notification_center") }
    }
}
