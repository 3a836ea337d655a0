package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.analytics.FirebaseAnalyticsManager;

import dagger.internal.Preconditions;

/**
 * Builds FirebaseAnalyticsManager; the component caches it.
 */
public final class SingletonModule_ProvidesFirebaseAnalyticsManagerFactory {
  private SingletonModule_ProvidesFirebaseAnalyticsManagerFactory() {
  }

  public static FirebaseAnalyticsManager providesFirebaseAnalyticsManager() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesFirebaseAnalyticsManager());
  }
}
