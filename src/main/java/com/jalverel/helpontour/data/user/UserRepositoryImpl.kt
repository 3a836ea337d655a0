/*
 * Puts the user preferences in front of UserApi. Every call that returns a user stores it as the
 * current user, and currentUser reads only the stored copy. The push token is kept locally after
 * the server accepts it.
 */
package com.jalverel.helpontour.data.user

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.user.DeleteAllUserDataImpl
import com.jalverel.helpontour.domain.user.UserRepository

class UserRepositoryImpl(
    private val userApi: UserApi,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) : UserRepository {
    override fun currentUser() = localPreferencesDataSource.user

    override suspend fun signIn(email: String, password: String) = store(userApi.signIn(email, password))

    override suspend fun signUp(name: String, email: String, password: String) = store(userApi.signUp(name, email, password))

    override suspend fun signOut() {
        // Any failure of the server sign-out is swallowed, so the local user data is wiped in
        // every case.
        runCatching { userApi.signOut() }
        DeleteAllUserDataImpl(localPreferencesDataSource)()
    }

    override suspend fun refreshUser() = store(userApi.me())

    override suspend fun updateUser(fields: Map<String, String?>) = store(userApi.update(fields))

    override suspend fun uploadAvatar(bytes: ByteArray) = store(userApi.uploadAvatar(bytes))

    override suspend fun usersToMention(query: String) = userApi.mentions(query)

    override suspend fun postPushToken(token: String) {
        // The token is saved locally only after the server call returns; a failure leaves the old
        // value, and the same holds for deletion.
        userApi.postPushToken(token)
        localPreferencesDataSource.pushToken = token
    }

    override suspend fun deletePushToken(token: String) {
        userApi.deletePushToken(token)
        localPreferencesDataSource.pushToken = null
    }

    private fun store(user: User) = user.also { localPreferencesDataSource.user = it }
}
