/*
 * Supplies the SetCookieUseCase that SingletonModule builds from the LocalPreferencesDataSource.
 * Preconditions.checkNotNullFromProvides turns a null result into an exception at the point of
 * provision.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.core.SetCookieUseCase;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesSetCookieUseCaseFactory {
  public static SetCookieUseCase providesSetCookieUseCase(LocalPreferencesDataSource localPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesSetCookieUseCase(localPreferencesDataSource));
  }
}
