/*
 * Returns the DatadogClient that SingletonModule builds for the given Context, unchanged.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;
import com.jalverel.helpontour.core.logging.datadog.DatadogClient;

public final class SingletonModule_ProvidesDatadogClientFactory {
  public static DatadogClient providesDatadogClient(Context context) {
    return SingletonModule.INSTANCE.providesDatadogClient(context);
  }
}
