/*
 * Static entry that builds an AppConfigurationRequest from the given preferences through the
 * module's provider and null-checks the result. Nothing is cached, so each call gives a new
 * request.
 */
package com.jalverel.helpontour.data.configuration;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest;

import dagger.internal.Preconditions;

public final class ConfigurationDataModule_ProvidesAppConfigurationRequestFactory {
  public static AppConfigurationRequest providesAppConfigurationRequest(LocalPreferencesDataSource localPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(ConfigurationDataModule.INSTANCE.providesAppConfigurationRequest(localPreferencesDataSource));
  }
}
