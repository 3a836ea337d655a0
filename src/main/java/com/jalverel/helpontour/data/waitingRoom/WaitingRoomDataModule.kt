package com.jalverel.helpontour.data.waitingRoom

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.waitingRoom.WaitingRoomRepository
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class WaitingRoomDataModule {
    @Binds
    abstract fun bindWaitingRoomRepository(impl: WaitingRoomRepositoryImpl): WaitingRoomRepository

    companion object {
        @Provides
        fun providesWaitingRoomApi(localPreferencesDataSource: LocalPreferencesDataSource): WaitingRoomApi =
            WaitingRoomApi(localPreferencesDataSource)
    }
}
