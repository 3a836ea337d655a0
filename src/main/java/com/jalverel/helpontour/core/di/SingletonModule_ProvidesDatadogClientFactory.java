package com.jalverel.helpontour.core.di;

import android.content.Context;
import com.jalverel.helpontour.core.logging.datadog.DatadogClient;

import dagger.internal.Preconditions;

/**
 * Builds DatadogClient from the application context; the component caches it.
 */
public final class SingletonModule_ProvidesDatadogClientFactory {
  private SingletonModule_ProvidesDatadogClientFactory() {
  }

  public static DatadogClient providesDatadogClient(Context context) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesDatadogClient(context));
  }
}
