package com.jalverel.helpontour.domain.configuration.notificationCenter

import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection

class GetNotificationCenterConfigUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val resourcesProvider: ResourcesProvider,
) : GetNotificationCenterConfigUseCase {
    override fun invoke(): NotificationCenterConfig {
        val config = configurationRepository.artistSection<NotificationCenterConfig>("notification_center")
            ?: NotificationCenterConfig()
        return NotificationCenterConfig(
            title = config.title.ifEmpty { resourcesProvider.getString(R.string.notification_center_title) },
            empty = config.empty.ifEmpty { resourcesProvider.getString(R.string.notification_center_empty) },
            more = config.more.ifEmpty { resourcesProvider.getString(R.string.notification_center_more) },
        )
    }
}
