package com.jalverel.helpontour.data.block

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.block.BlockRepository
import dagger.*

class BlockApi {
    suspend fun block(userId: Long) {
        ApiClient.post("/api/v1/users/$userId/block")
    }
}

@Module
abstract class BlockDataModule {
    companion object {
        @Provides
        fun providesBlockApi() = BlockApi()
    }
}

class BlockRepositoryImpl(private val blockApi: BlockApi) : BlockRepository {
    override suspend fun blockUser(userId: Long) = blockApi.block(userId)
}
