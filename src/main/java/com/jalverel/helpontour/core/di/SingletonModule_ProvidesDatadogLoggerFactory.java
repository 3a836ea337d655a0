/*
 * Returns the Logger that SingletonModule builds from the given Context, unchanged.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;
import com.jalverel.helpontour.core.logging.Logger;

public final class SingletonModule_ProvidesDatadogLoggerFactory {
  public static Logger providesDatadogLogger(Context context) {
    return SingletonModule.INSTANCE.providesDatadogLogger(context);
  }
}
