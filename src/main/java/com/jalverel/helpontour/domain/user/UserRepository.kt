/*
 * Only currentUser is synchronous and may return null; every other call suspends, and sign-in,
 * sign-up, refresh, update and avatar upload each return the resulting User.
 */
package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.user.User

/** The signed-in user and the account calls of the artist platform. */
interface UserRepository {
    fun currentUser(): User?
    suspend fun signIn(email: String, password: String): User
    suspend fun signUp(name: String, email: String, password: String): User
    suspend fun signOut()
    suspend fun refreshUser(): User
    suspend fun updateUser(fields: Map<String, String?>): User
    suspend fun uploadAvatar(bytes: ByteArray): User
    suspend fun usersToMention(query: String): List<User>
    suspend fun postPushToken(token: String)
    suspend fun deletePushToken(token: String)
}
