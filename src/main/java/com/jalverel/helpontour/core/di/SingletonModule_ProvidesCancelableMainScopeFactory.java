package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.CancelableMainScope;

import dagger.internal.Preconditions;

/**
 * A new CancelableMainScope on every call: nothing is cached.
 */
public final class SingletonModule_ProvidesCancelableMainScopeFactory {
  private SingletonModule_ProvidesCancelableMainScopeFactory() {
  }

  public static CancelableMainScope providesCancelableMainScope() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesCancelableMainScope());
  }
}
