package com.jalverel.helpontour.domain.notificationsSettings

interface GetNotificationsSettingsUseCase {
    fun cached(): List<NotificationSetting>?
    suspend operator fun invoke(): List<NotificationSetting>
}
