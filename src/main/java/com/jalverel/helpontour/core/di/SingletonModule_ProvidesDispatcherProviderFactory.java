package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesDispatcherProviderFactory {
  public static DispatcherProvider providesDispatcherProvider() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesDispatcherProvider());
  }
}
