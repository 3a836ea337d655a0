/*
 * Builds the IsUserProfileNativeUseCase from the ConfigurationRepository through SingletonModule,
 * so it depends on configuration rather than on preferences; a null result throws
 * NullPointerException.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCase;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesIsUserProfileNativeUseCaseFactory {
  public static IsUserProfileNativeUseCase providesIsUserProfileNativeUseCase(
      ConfigurationRepository configurationRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesIsUserProfileNativeUseCase(configurationRepository));
  }
}
