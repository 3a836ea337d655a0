/*
 * Takes no inputs and returns SingletonModule's DispatcherProvider unchanged on each call.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;

public final class SingletonModule_ProvidesDispatcherProviderFactory {
  public static DispatcherProvider providesDispatcherProvider() {
    return SingletonModule.INSTANCE.providesDispatcherProvider();
  }
}
