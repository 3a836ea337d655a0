package com.jalverel.helpontour.domain.notification

interface GetMoreNotificationsUseCase {
    suspend operator fun invoke(): NotificationsState
}
