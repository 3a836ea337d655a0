package com.jalverel.helpontour.data.block

import com.jalverel.helpontour.domain.block.BlockRepository

class BlockRepositoryImpl(private val blockApi: BlockApi) : BlockRepository {
    override suspend fun blockUser(userId: Long) = blockApi.block(userId)
}
