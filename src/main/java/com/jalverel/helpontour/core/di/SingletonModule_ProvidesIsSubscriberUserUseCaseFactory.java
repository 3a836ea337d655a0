/*
 * Builds the IsSubscriberUserUseCase from the preferences data source through SingletonModule,
 * throwing NullPointerException if the module returns null.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.domain.user.IsSubscriberUserUseCase;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesIsSubscriberUserUseCaseFactory {
  public static IsSubscriberUserUseCase providesIsSubscriberUserUseCase(LocalPreferencesDataSource preferencesRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesIsSubscriberUserUseCase(preferencesRepository));
  }
}
