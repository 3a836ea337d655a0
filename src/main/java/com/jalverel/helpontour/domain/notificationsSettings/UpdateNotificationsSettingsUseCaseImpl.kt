package com.jalverel.helpontour.domain.notificationsSettings

class UpdateNotificationsSettingsUseCaseImpl(
    private val notificationsSettingsRepository: NotificationsSettingsRepository,
) : UpdateNotificationsSettingsUseCase {
    override suspend fun invoke(key: String, enabled: Boolean): List<NotificationSetting> =
        notificationsSettingsRepository.updateSetting(key, enabled)
}
