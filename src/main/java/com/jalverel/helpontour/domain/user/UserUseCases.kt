/*
 * Small account use cases: clearing the local user data, checking whether an id is the signed-in
 * user's, checking from stored data whether that user is a subscriber, and refreshing the user
 * from the server, one variant returning only its subscriber flag.
 */
package com.jalverel.helpontour.domain.user

import android.webkit.CookieManager
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.user.User

/** Forgets the signed-in user: the stored user, the session and the WebViews' cookies. */
interface DeleteAllUserData {
    operator fun invoke()
}

class DeleteAllUserDataImpl(private val localPreferencesDataSource: LocalPreferencesDataSource) : DeleteAllUserData {
    override fun invoke() {
        localPreferencesDataSource.clearUserData()
        // No callback is passed, so the cookies are removed asynchronously and nothing is told
        // when that finishes.
        CookieManager.getInstance().removeAllCookies(null)
    }
}

interface IsOwnUserUseCase {
    operator fun invoke(userId: Long): Boolean
}

class IsOwnUserUseCaseImpl(private val localPreferencesDataSource: LocalPreferencesDataSource) : IsOwnUserUseCase {
    /**
     * With no stored user this compares null to the id, so the answer is false.
     */
    override fun invoke(userId: Long) = localPreferencesDataSource.user?.id == userId
}

interface IsSubscriberUserUseCase {
    operator fun invoke(): Boolean
}

class IsSubscriberUserUseCaseImpl(private val localPreferencesDataSource: LocalPreferencesDataSource) :
    IsSubscriberUserUseCase {
    /**
     * Needs both the signed-in flag and a stored user whose subscriber flag is true; no server
     * call is made.
     */
    override fun invoke() = localPreferencesDataSource.isSignedIn && localPreferencesDataSource.user?.subscriber == true
}

interface RefreshUserUseCase {
    suspend operator fun invoke(): User
}

class RefreshUserUseCaseImpl(private val userRepository: UserRepository) : RefreshUserUseCase {
    override suspend fun invoke() = userRepository.refreshUser()
}

interface RefreshAndCheckSubscriberUseCase {
    suspend operator fun invoke(): Boolean
}

class RefreshAndCheckSubscriberUseCaseImpl(
    private val userRepository: UserRepository,
    private val preferencesRepository: LocalPreferencesDataSource,
) : RefreshAndCheckSubscriberUseCase {
    override suspend fun invoke(): Boolean {
        // Signed-out users get false without any server call.
        if (!preferencesRepository.isSignedIn) return false
        return userRepository.refreshUser().subscriber
    }
}
