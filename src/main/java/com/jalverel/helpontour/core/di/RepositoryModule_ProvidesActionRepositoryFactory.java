/*
 * Calls RepositoryModule again on every call with no caching of its own, and throws
 * NullPointerException if the module returns null.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.PendingActionRepository;

import dagger.internal.Preconditions;

public final class RepositoryModule_ProvidesActionRepositoryFactory {
  public static PendingActionRepository providesActionRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providesActionRepository());
  }
}
