package com.jalverel.helpontour.domain.pushNotifications

/** This device's push token, or null when the messaging service can't give one. */
interface FetchPushNotificationsTokenUseCase {
    suspend operator fun invoke(): String?
}
