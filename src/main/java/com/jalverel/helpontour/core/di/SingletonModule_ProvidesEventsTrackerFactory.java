/*
 * Builds an EventsTracker from a Context, a DatadogManager and a FirebaseAnalyticsManager by
 * resolving three providers on each get and passing the results to SingletonModule's
 * providesEventsTracker. create wraps providers in a new factory; the static providesEventsTracker
 * accepts already-resolved values and rejects a null result.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;

import com.jalverel.helpontour.core.analytics.FirebaseAnalyticsManager;
import com.jalverel.helpontour.core.logging.EventsTracker;
import com.jalverel.helpontour.core.logging.datadog.DatadogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesEventsTrackerFactory implements Factory<EventsTracker> {
  private final Provider<Context> contextProvider;

  /**
   * Held unresolved, like the other two fields, so constructing the factory does not touch either
   * manager.
   */
  private final Provider<DatadogManager> datadogManagerProvider;

  private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;

  public SingletonModule_ProvidesEventsTrackerFactory(Provider<Context> contextProvider,
      Provider<DatadogManager> datadogManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.datadogManagerProvider = datadogManagerProvider;
    this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
  }

  @Override
  public EventsTracker get() {
    // Resolution order is context, Datadog manager, Firebase manager, and it is repeated on every
    // call because the factory caches nothing.
    return providesEventsTracker(contextProvider.get(), datadogManagerProvider.get(), firebaseAnalyticsManagerProvider.get());
  }

  public static SingletonModule_ProvidesEventsTrackerFactory create(
      Provider<Context> contextProvider, Provider<DatadogManager> datadogManagerProvider,
      Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider) {
    return new SingletonModule_ProvidesEventsTrackerFactory(contextProvider, datadogManagerProvider, firebaseAnalyticsManagerProvider);
  }

  public static EventsTracker providesEventsTracker(Context context,
      DatadogManager datadogManager, FirebaseAnalyticsManager firebaseAnalyticsManager) {
    // A null tracker from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesEventsTracker(context, datadogManager, firebaseAnalyticsManager));
  }
}
