/*
 * Static entry that builds ArtistConfigurationData from a context through the module's provider.
 * The slug is read from that context's resources.
 */
package com.jalverel.helpontour.data.configuration;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ConfigurationDataModule_ProvidesArtistConfigurationDataFactory {
  public static ArtistConfigurationData providesArtistConfigurationData(Context context) {
    return Preconditions.checkNotNullFromProvides(ConfigurationDataModule.INSTANCE.providesArtistConfigurationData(context));
  }
}
