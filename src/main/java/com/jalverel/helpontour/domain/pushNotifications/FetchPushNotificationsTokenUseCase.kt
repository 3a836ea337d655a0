/*
 * Returns the device's current push token from PushMessaging.token, or null when there is none.
 */
package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.stubs.sdk.PushMessaging

interface FetchPushNotificationsTokenUseCase {
    suspend operator fun invoke(): String?
}

class FetchPushNotificationsTokenUseCaseImpl : FetchPushNotificationsTokenUseCase {
    override suspend fun invoke(): String? = PushMessaging.token
}
