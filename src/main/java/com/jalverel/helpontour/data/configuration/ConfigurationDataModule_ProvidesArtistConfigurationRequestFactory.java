/*
 * Static entry that builds an ArtistConfigurationRequest from the given preferences through the
 * module's provider and null-checks it. Each call makes a new request object.
 */
package com.jalverel.helpontour.data.configuration;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest;

import dagger.internal.Preconditions;

public final class ConfigurationDataModule_ProvidesArtistConfigurationRequestFactory {
  public static ArtistConfigurationRequest providesArtistConfigurationRequest(LocalPreferencesDataSource localPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(ConfigurationDataModule.INSTANCE.providesArtistConfigurationRequest(localPreferencesDataSource));
  }
}
