/*
 * Takes no inputs and returns SingletonModule's DatadogRum unchanged.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.logging.datadog.DatadogRum;

public final class SingletonModule_ProvidesDatadogRumFactory {
  public static DatadogRum providesDatadogRum() {
    return SingletonModule.INSTANCE.providesDatadogRum();
  }
}
