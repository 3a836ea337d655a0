package com.jalverel.helpontour.domain.block

interface BlockUseCase {
    suspend operator fun invoke(userId: Long)
}

class BlockUseCaseImpl(private val blockRepository: BlockRepository) : BlockUseCase {
    override suspend fun invoke(userId: Long) = blockRepository.blockUser(userId)
}
