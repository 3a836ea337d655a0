package com.jalverel.helpontour.domain.user

import com.jalverel.helpontour.data.user.User

interface GetUsersToMentionUseCase {
    suspend operator fun invoke(query: String): List<User>
}

class GetUsersToMentionUseCaseImpl(private val userRepository: UserRepository) : GetUsersToMentionUseCase {
    override suspend fun invoke(query: String): List<User> =
        if (query.isBlank()) emptyList() else userRepository.usersToMention(query)
}
