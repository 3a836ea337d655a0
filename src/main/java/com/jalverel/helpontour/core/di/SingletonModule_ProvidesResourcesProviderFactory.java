/*
 * Supplies ResourcesProvider by handing the given Android Context to SingletonModule's provider
 * and returning its result directly.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;
import com.jalverel.helpontour.core.ResourcesProvider;

public final class SingletonModule_ProvidesResourcesProviderFactory {
  public static ResourcesProvider providesResourcesProvider(Context context) {
    return SingletonModule.INSTANCE.providesResourcesProvider(context);
  }
}
