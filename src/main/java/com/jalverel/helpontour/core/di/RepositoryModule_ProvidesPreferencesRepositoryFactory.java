/*
 * Calls RepositoryModule again on every call with no caching of its own, and throws
 * NullPointerException instead of returning a null LocalPreferencesDataSource.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesPreferencesRepositoryFactory {
  public static LocalPreferencesDataSource providesPreferencesRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesPreferencesRepository());
  }
}
