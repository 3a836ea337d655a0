package com.jalverel.helpontour.core.di;

import android.content.Context;
import com.jalverel.helpontour.core.logging.Logger;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesDatadogLoggerFactory {
  public static Logger providesDatadogLogger(Context context) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesDatadogLogger(context));
  }
}
