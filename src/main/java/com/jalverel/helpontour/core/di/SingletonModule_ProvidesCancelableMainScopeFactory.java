package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.CancelableMainScope;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesCancelableMainScopeFactory {
  public static CancelableMainScope providesCancelableMainScope() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesCancelableMainScope());
  }
}
