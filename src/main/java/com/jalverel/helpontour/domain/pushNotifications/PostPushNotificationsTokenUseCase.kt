package com.jalverel.helpontour.domain.pushNotifications

/** Keeps [token] as this device's push token and posts it for the signed-in user, if any. */
interface PostPushNotificationsTokenUseCase {
    suspend operator fun invoke(token: String)
}
