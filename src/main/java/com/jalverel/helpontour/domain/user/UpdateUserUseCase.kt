/*
 * Sends a map of field names to new values through UserRepository and returns the User it gives
 * back; the impl adds nothing.
 */
package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.user.User

/** Changes fields of the signed-in user on the server ("phone", "date_of_birth", "password"). */
interface UpdateUserUseCase {
    suspend operator fun invoke(fields: Map<String, String?>): User
}

class UpdateUserUseCaseImpl(private val userRepository: UserRepository) : UpdateUserUseCase {
    override suspend fun invoke(fields: Map<String, String?>) = userRepository.updateUser(fields)
}
