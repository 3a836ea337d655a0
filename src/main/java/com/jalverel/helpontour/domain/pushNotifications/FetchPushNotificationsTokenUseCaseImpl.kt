package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.stubs.sdk.PushMessaging

/** Asks the messaging SDK (its stand-in in stubs/sdk: the real token comes from Google's servers). */
class FetchPushNotificationsTokenUseCaseImpl : FetchPushNotificationsTokenUseCase {
    override suspend fun invoke(): String? = runCatching { PushMessaging.token }.getOrNull()
}
