package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.user.User

class UpdateUserUseCaseImpl(
    private val userRepository: UserRepository,
) : UpdateUserUseCase {
    override suspend fun invoke(fields: Map<String, String?>): User = userRepository.updateUser(fields)
}
