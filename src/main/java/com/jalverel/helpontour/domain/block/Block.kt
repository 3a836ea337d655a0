/*
 * Blocks a user by id through the repository; the use case adds nothing of its own.
 */
package com.jalverel.helpontour.domain.block

interface BlockRepository {
    suspend fun blockUser(userId: Long)
}

class BlockUseCaseImpl(private val blockRepository: BlockRepository) {
    suspend operator fun invoke(userId: Long) = blockRepository.blockUser(userId)
}
