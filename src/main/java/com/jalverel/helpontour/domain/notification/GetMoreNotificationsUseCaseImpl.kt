package com.jalverel.helpontour.domain.notification

class GetMoreNotificationsUseCaseImpl(
    private val notificationRepository: NotificationRepository,
) : GetMoreNotificationsUseCase {
    override suspend fun invoke(): NotificationsState = notificationRepository.loadMore()
}
