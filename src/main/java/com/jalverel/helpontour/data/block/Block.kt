/*
 * Sends a request to block a user through the API, and the repository forwards to it. The Hilt
 * module provides a new BlockApi for each injection in ViewModel scope.
 */
package com.jalverel.helpontour.data.block

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.block.BlockRepository
import dagger.*
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

class BlockApi {
    suspend fun block(userId: Long) {
        // The parsed response body is discarded. A non-2xx status throws ApiError to the caller.
        ApiClient.post("/api/v1/users/$userId/block")
    }
}

@Module
@InstallIn(ViewModelComponent::class)
abstract class BlockDataModule {
    companion object {
        @Provides
        fun providesBlockApi() = BlockApi()
    }
}

class BlockRepositoryImpl(private val blockApi: BlockApi) : BlockRepository {
    override suspend fun blockUser(userId: Long) = blockApi.block(userId)
}
