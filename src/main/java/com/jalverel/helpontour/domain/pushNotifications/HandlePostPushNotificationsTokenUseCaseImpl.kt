package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

/** Posts this device's push token for the signed-in user. */
interface HandlePostPushNotificationsTokenUseCase {
    suspend operator fun invoke()
}

class HandlePostPushNotificationsTokenUseCaseImpl(
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    private val fetchPushNotificationsTokenUseCase: FetchPushNotificationsTokenUseCase,
    private val postPushNotificationsTokenUseCase: PostPushNotificationsTokenUseCase,
) : HandlePostPushNotificationsTokenUseCase {
    override suspend fun invoke() {
        if (!localPreferencesDataSource.isSignedIn) return
        val token = fetchPushNotificationsTokenUseCase() ?: localPreferencesDataSource.pushToken ?: return
        postPushNotificationsTokenUseCase(token)
    }
}
