/*
 * Wires the configuration layer for app-wide injection. The two request classes and
 * ArtistConfigurationData are made new for each injection. The repository that stores loaded
 * configurations is a singleton built from them, the preferences and the application context. Both
 * requests read the base URL through the injected preferences, so each request uses the
 * environment chosen when it runs.
 */
package com.jalverel.helpontour.data.configuration

import android.content.Context
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ConfigurationDataModule {
    @Provides
    fun providesAppConfigurationRequest(preferences: LocalPreferencesDataSource) = AppConfigurationRequest(preferences)

    @Provides
    fun providesArtistConfigurationRequest(preferences: LocalPreferencesDataSource) = ArtistConfigurationRequest(preferences)

    @Provides
    fun providesArtistConfigurationData(@ApplicationContext context: Context) = ArtistConfigurationData(context)

    @Provides
    @Singleton
    fun providesConfigurationRepository(
        appConfigurationRequest: AppConfigurationRequest,
        artistConfigurationRequest: ArtistConfigurationRequest,
        preferencesRepository: LocalPreferencesDataSource,
        artistConfigurationData: ArtistConfigurationData,
        @ApplicationContext context: Context,
    ): ConfigurationRepository = ConfigurationRepositoryImpl(
        appConfigurationRequest, artistConfigurationRequest, preferencesRepository, artistConfigurationData, context,
    )
}
