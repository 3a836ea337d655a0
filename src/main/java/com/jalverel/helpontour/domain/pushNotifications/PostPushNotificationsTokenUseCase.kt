/*
 * Sends a push token to the server for the signed-in user, on the io dispatcher.
 */
package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.user.UserRepository
import kotlinx.coroutines.withContext

/** Posts [token] for the signed-in user; signed out, the next sign-in posts the device's token. */
interface PostPushNotificationsTokenUseCase {
    suspend operator fun invoke(token: String)
}

class PostPushNotificationsTokenUseCaseImpl(
    private val userRepository: UserRepository,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    private val dispatcherProvider: DispatcherProvider,
) : PostPushNotificationsTokenUseCase {
    override suspend fun invoke(token: String) {
        // When signed out, the call returns without error and this class keeps no copy of the
        // token. Only the repository call moves to the io dispatcher.
        if (localPreferencesDataSource.isSignedIn) withContext(dispatcherProvider.io) { userRepository.postPushToken(token) }
    }
}
