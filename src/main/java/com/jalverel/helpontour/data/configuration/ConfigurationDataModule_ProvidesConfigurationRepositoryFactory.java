/*
 * Builds the ConfigurationRepository for Dagger from app and artist configuration requests, a
 * local preferences data source, artist configuration data and an Android Context. Providers are
 * stored at construction and resolved only inside get. get then forwards one instance of each to
 * the static providesConfigurationRepository, which calls the module's shared INSTANCE and rejects
 * a null result.
 */
package com.jalverel.helpontour.data.configuration;

import android.content.Context;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest;
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest;
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurationDataModule_ProvidesConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final Provider<AppConfigurationRequest> appConfigurationRequestProvider;

  private final Provider<ArtistConfigurationRequest> artistConfigurationRequestProvider;

  // The field name does not match its type: it supplies a LocalPreferencesDataSource, passed as
  // the third argument, which the module method calls preferencesRepository.
  private final Provider<LocalPreferencesDataSource> preferencesRepositoryProvider;

  private final Provider<ArtistConfigurationData> artistConfigurationDataProvider;

  // Resolved on each get like the other dependencies. Which Context arrives is decided by its
  // binding, not by this factory.
  private final Provider<Context> contextProvider;

  public ConfigurationDataModule_ProvidesConfigurationRepositoryFactory(
      Provider<AppConfigurationRequest> appConfigurationRequestProvider,
      Provider<ArtistConfigurationRequest> artistConfigurationRequestProvider,
      Provider<LocalPreferencesDataSource> preferencesRepositoryProvider,
      Provider<ArtistConfigurationData> artistConfigurationDataProvider,
      Provider<Context> contextProvider) {
    this.appConfigurationRequestProvider = appConfigurationRequestProvider;
    this.artistConfigurationRequestProvider = artistConfigurationRequestProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.artistConfigurationDataProvider = artistConfigurationDataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigurationRepository get() {
    // Every dependency is fetched anew from its provider on each call, in the module method's
    // parameter order. An exception from any provider aborts the build before the module is
    // reached.
    return providesConfigurationRepository(appConfigurationRequestProvider.get(), artistConfigurationRequestProvider.get(), preferencesRepositoryProvider.get(), artistConfigurationDataProvider.get(), contextProvider.get());
  }

  // Stores the providers without calling them; it is the same as using the constructor.
  public static ConfigurationDataModule_ProvidesConfigurationRepositoryFactory create(
      Provider<AppConfigurationRequest> appConfigurationRequestProvider,
      Provider<ArtistConfigurationRequest> artistConfigurationRequestProvider,
      Provider<LocalPreferencesDataSource> preferencesRepositoryProvider,
      Provider<ArtistConfigurationData> artistConfigurationDataProvider,
      Provider<Context> contextProvider) {
    return new ConfigurationDataModule_ProvidesConfigurationRepositoryFactory(appConfigurationRequestProvider, artistConfigurationRequestProvider, preferencesRepositoryProvider, artistConfigurationDataProvider, contextProvider);
  }

  public static ConfigurationRepository providesConfigurationRepository(
      AppConfigurationRequest appConfigurationRequest,
      ArtistConfigurationRequest artistConfigurationRequest,
      LocalPreferencesDataSource preferencesRepository,
      ArtistConfigurationData artistConfigurationData, Context context) {
    // Throws a NullPointerException if the module's method returns null, so callers of get never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(ConfigurationDataModule.INSTANCE.providesConfigurationRepository(appConfigurationRequest, artistConfigurationRequest, preferencesRepository, artistConfigurationData, context));
  }
}
