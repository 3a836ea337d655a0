package com.jalverel.helpontour.domain.pushNotifications

import com.jalverel.helpontour.domain.user.UserRepository

/** Removes this device's push token from the user's account (on sign-out). */
interface DeletePushNotificationsTokenUseCase {
    suspend operator fun invoke(token: String)
}

class DeletePushNotificationsTokenUseCaseImpl(private val userRepository: UserRepository) : DeletePushNotificationsTokenUseCase {
    override suspend fun invoke(token: String) = userRepository.deletePushToken(token)
}
