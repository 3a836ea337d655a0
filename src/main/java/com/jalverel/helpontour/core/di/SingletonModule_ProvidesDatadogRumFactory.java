package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.logging.datadog.DatadogRum;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesDatadogRumFactory {
  public static DatadogRum providesDatadogRum() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesDatadogRum());
  }
}
