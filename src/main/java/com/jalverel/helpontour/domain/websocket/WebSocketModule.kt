package com.jalverel.helpontour.domain.websocket

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.services.UpdateCurrentUserService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object WebSocketModule {
    /** One live connection for the whole app: MainViewModel and the livestream share it. */
    @Provides
    @Singleton
    fun providesActionCableManager(
        updateCurrentUserService: UpdateCurrentUserService,
        localPreferencesDataSource: LocalPreferencesDataSource,
    ): ActionCableManager = ActionCableManager(updateCurrentUserService, localPreferencesDataSource)
}
