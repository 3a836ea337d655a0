package com.jalverel.helpontour.core.di

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object RepositoryModule {
    @Provides
    @Singleton
    fun providesPreferencesRepository() = LocalPreferencesDataSource()

    @Provides
    @Singleton
    fun providesActionRepository() = PendingActionRepository()
}
