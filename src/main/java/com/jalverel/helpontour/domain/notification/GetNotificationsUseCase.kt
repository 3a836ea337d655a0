package com.jalverel.helpontour.domain.notification

import com.jalverel.helpontour.presentation.features.main.navigation.Destination

interface GetNotificationsUseCase {
    suspend operator fun invoke(): NotificationsState

    /** Marks [notification] read and gives its target screen. */
    suspend fun open(notification: AppNotification): Destination?
}
