/*
 * Takes no inputs and returns SingletonModule's FirebaseAnalyticsManager unchanged.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.analytics.FirebaseAnalyticsManager;

public final class SingletonModule_ProvidesFirebaseAnalyticsManagerFactory {
  public static FirebaseAnalyticsManager providesFirebaseAnalyticsManager() {
    return SingletonModule.INSTANCE.providesFirebaseAnalyticsManager();
  }
}
