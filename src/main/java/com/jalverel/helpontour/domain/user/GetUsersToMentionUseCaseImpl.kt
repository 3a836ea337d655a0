/*
 * Forwards a mention search query to UserRepository and returns its matching users.
 */
package com.jalverel.helpontour.domain.user

class GetUsersToMentionUseCaseImpl(private val userRepository: UserRepository) {
    suspend operator fun invoke(query: String) = userRepository.usersToMention(query)
}
