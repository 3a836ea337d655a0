package com.jalverel.helpontour.domain.notification

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.presentation.features.main.navigation.Destination

/** Only a signed-in user has notifications; otherwise this throws the unauthorized error. */
class GetNotificationsUseCaseImpl(
    private val notificationRepository: NotificationRepository,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) : GetNotificationsUseCase {
    override suspend fun invoke(): NotificationsState {
        if (!localPreferencesDataSource.isSignedIn) throw ApiError(401, "Please sign in")
        return notificationRepository.loadNotifications()
    }

    override suspend fun open(notification: AppNotification): Destination? = notificationRepository.open(notification)
}
