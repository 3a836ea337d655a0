/*
 * Serves in-app notifications. A repository holds them in a StateFlow and loads pages. Small use
 * cases expose the flow, the first load, further pages, and opening a notification, which resolves
 * its link to a screen.
 */
package com.jalverel.helpontour.domain.notification

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable

@Serializable
data class AppNotification(val id: Long, val text: String, val link: String? = null, val read: Boolean = false)

/**
 * hasMore says whether loadMore can fetch further notifications. The default state is an empty
 * list with nothing more.
 */
data class NotificationsState(val notifications: List<AppNotification> = emptyList(), val hasMore: Boolean = false)

interface NotificationRepository {
    val notifications: StateFlow<NotificationsState>
    suspend fun loadNotifications(): NotificationsState
    suspend fun loadMore(): NotificationsState

    /** Marks [notification] read and returns the screen its link leads to. */
    suspend fun open(notification: AppNotification): Destination?
}

interface GetNotificationsUseCase {
    suspend operator fun invoke(): NotificationsState
    suspend fun open(notification: AppNotification): Destination?
}

/** Only a signed-in user has notifications; otherwise this throws the unauthorized error. */
class GetNotificationsUseCaseImpl(
    private val notificationRepository: NotificationRepository,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) : GetNotificationsUseCase {
    override suspend fun invoke(): NotificationsState {
        // The check runs before the repository, so a signed-out user makes no request and callers
        // get an ApiError with code 401 and this message.
        if (!localPreferencesDataSource.isSignedIn) throw ApiError(401, "Please sign in")
        return notificationRepository.loadNotifications()
    }

    /**
     * Opening is not gated on sign-in, unlike invoke.
     */
    override suspend fun open(notification: AppNotification) = notificationRepository.open(notification)
}

interface GetNotificationsStateFlowUseCase {
    operator fun invoke(): StateFlow<NotificationsState>
}

class GetNotificationsStateFlowUseCaseImpl(private val notificationRepository: NotificationRepository) : GetNotificationsStateFlowUseCase {
    override fun invoke() = notificationRepository.notifications
}

interface GetMoreNotificationsUseCase {
    suspend operator fun invoke(): NotificationsState
}

class GetMoreNotificationsUseCaseImpl(private val notificationRepository: NotificationRepository) : GetMoreNotificationsUseCase {
    /**
     * Like open, loading more is not checked for sign-in here.
     */
    override suspend fun invoke() = notificationRepository.loadMore()
}
