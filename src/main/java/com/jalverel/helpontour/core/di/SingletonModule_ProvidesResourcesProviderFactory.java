package com.jalverel.helpontour.core.di;

import android.content.Context;
import com.jalverel.helpontour.core.ResourcesProvider;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesResourcesProviderFactory {
  public static ResourcesProvider providesResourcesProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesResourcesProvider(context));
  }
}
