package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.analytics.FirebaseAnalyticsManager;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesFirebaseAnalyticsManagerFactory {
  public static FirebaseAnalyticsManager providesFirebaseAnalyticsManager() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesFirebaseAnalyticsManager());
  }
}
