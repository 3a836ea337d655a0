package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.stubs.sdk.PushMessaging

/** This device's push token. */
interface FetchPushNotificationsTokenUseCase {
    suspend operator fun invoke(): String?
}

/** From the messaging SDK's stand-in (stubs/sdk): real tokens come from Google's servers. */
class FetchPushNotificationsTokenUseCaseImpl : FetchPushNotificationsTokenUseCase {
    override suspend fun invoke(): String? = PushMessaging.token
}
