package com.jalverel.helpontour.domain.notificationsSettings

interface UpdateNotificationsSettingsUseCase {
    suspend operator fun invoke(key: String, enabled: Boolean): List<NotificationSetting>
}
