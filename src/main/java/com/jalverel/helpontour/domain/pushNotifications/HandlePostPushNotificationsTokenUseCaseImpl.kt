/*
 * Posts the push token for a signed-in user, preferring a freshly fetched token and falling back
 * to the stored one. It also deletes a token through UserRepository.
 */
package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.user.UserRepository

interface DeletePushNotificationsTokenUseCase {
    suspend operator fun invoke(token: String)
}

class DeletePushNotificationsTokenUseCaseImpl(private val userRepository: UserRepository) : DeletePushNotificationsTokenUseCase {
    override suspend fun invoke(token: String) = userRepository.deletePushToken(token)
}

interface HandlePostPushNotificationsTokenUseCase {
    suspend operator fun invoke()
}

class HandlePostPushNotificationsTokenUseCaseImpl(
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    private val fetchPushNotificationsTokenUseCase: FetchPushNotificationsTokenUseCase,
    private val postPushNotificationsTokenUseCase: PostPushNotificationsTokenUseCase,
) : HandlePostPushNotificationsTokenUseCase {
    override suspend fun invoke() {
        // When signed out, nothing is fetched or posted. With neither a fetched nor a stored
        // token, nothing is posted.
        if (!localPreferencesDataSource.isSignedIn) return
        (fetchPushNotificationsTokenUseCase() ?: localPreferencesDataSource.pushToken)?.let { postPushNotificationsTokenUseCase(it) }
    }
}
