package com.jalverel.helpontour.domain.notification

import kotlinx.coroutines.flow.StateFlow

class GetNotificationsStateFlowUseCaseImpl(
    private val notificationRepository: NotificationRepository,
) : GetNotificationsStateFlowUseCase {
    override fun invoke(): StateFlow<NotificationsState> = notificationRepository.notifications
}
