/*
 * Tells the singleton graph how to make the preferences data source and the pending-action
 * repository. Each is built once with no arguments, and the same instance goes to every consumer
 * in that graph.
 */
package com.jalverel.helpontour.core.di

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    @Provides
    @Singleton
    fun providesPreferencesRepository() = LocalPreferencesDataSource()

    @Provides
    @Singleton
    fun providesActionRepository() = PendingActionRepository()
}
