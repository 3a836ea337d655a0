/*
 * Builds the IsOwnUserUseCase from the preferences data source through SingletonModule, throwing
 * NullPointerException if the module returns null.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.domain.user.IsOwnUserUseCase;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesIsOwnUserUseCaseFactory {
  public static IsOwnUserUseCase providesIsOwnUserUseCase(LocalPreferencesDataSource preferencesRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesIsOwnUserUseCase(preferencesRepository));
  }
}
