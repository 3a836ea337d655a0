package com.jalverel.helpontour.core.di;

import android.content.Context;
import com.jalverel.helpontour.core.ResourcesProvider;

import dagger.internal.Preconditions;

/**
 * Builds ResourcesProvider from the application context; the component caches it.
 */
public final class SingletonModule_ProvidesResourcesProviderFactory {
  private SingletonModule_ProvidesResourcesProviderFactory() {
  }

  public static ResourcesProvider providesResourcesProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesResourcesProvider(context));
  }
}
