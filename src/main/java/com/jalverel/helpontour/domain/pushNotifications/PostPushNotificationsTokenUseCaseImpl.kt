package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.user.UserRepository
import kotlinx.coroutines.withContext

class PostPushNotificationsTokenUseCaseImpl(
    private val userRepository: UserRepository,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    private val dispatcherProvider: DispatcherProvider,
) : PostPushNotificationsTokenUseCase {
    override suspend fun invoke(token: String) {
        if (localPreferencesDataSource.isSignedIn) {
            withContext(dispatcherProvider.io) { userRepository.postPushToken(token) }
        }
        // Kept only once posted (or for the next sign-in, which posts the kept token).
        localPreferencesDataSource.pushToken = token
    }
}
