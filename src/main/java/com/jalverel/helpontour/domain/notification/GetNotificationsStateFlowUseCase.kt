package com.jalverel.helpontour.domain.notification

import kotlinx.coroutines.flow.StateFlow

interface GetNotificationsStateFlowUseCase {
    operator fun invoke(): StateFlow<NotificationsState>
}
