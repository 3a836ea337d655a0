package com.jalverel.helpontour.data.block

import com.jalverel.helpontour.domain.block.BlockRepository
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class BlockDataModule {
    @Binds
    abstract fun bindBlockRepository(impl: BlockRepositoryImpl): BlockRepository

    companion object {
        @Provides
        fun providesBlockApi(): BlockApi = BlockApi()
    }
}
