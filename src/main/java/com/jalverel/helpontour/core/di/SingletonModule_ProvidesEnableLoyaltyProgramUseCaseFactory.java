/*
 * Builds the EnableLoyaltyProgramUseCase through SingletonModule from the shared preferences data
 * source and the feature flags, in that argument order. A null result throws NullPointerException,
 * and the private constructor leaves only the static method.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.domain.configuration.EnableLoyaltyProgramUseCase;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesEnableLoyaltyProgramUseCaseFactory {
  private SingletonModule_ProvidesEnableLoyaltyProgramUseCaseFactory() {
  }

  public static EnableLoyaltyProgramUseCase providesEnableLoyaltyProgramUseCase(LocalPreferencesDataSource sharedLocalPreferencesDataSource, FeatureFlagsProvider featureFlagsProvider) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesEnableLoyaltyProgramUseCase(sharedLocalPreferencesDataSource, featureFlagsProvider));
  }
}
