package com.jalverel.helpontour.domain.notificationsSettings

class GetNotificationsSettingsUseCaseImpl(
    private val notificationsSettingsRepository: NotificationsSettingsRepository,
) : GetNotificationsSettingsUseCase {
    override fun cached(): List<NotificationSetting>? = notificationsSettingsRepository.cachedSettings()
    override suspend fun invoke(): List<NotificationSetting> = notificationsSettingsRepository.getSettings()
}
