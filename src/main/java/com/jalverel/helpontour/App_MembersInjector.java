/*
 * Static setters, one per @Inject field of App. Each only assigns the given value to the given
 * instance, leaves the other field untouched, and can be called again to replace the value.
 */
package com.jalverel.helpontour;

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.core.logging.EventsTracker;

/**
 * Sets App's two injected fields.
 */
public final class App_MembersInjector {
  private App_MembersInjector() {
  }

  public static void injectFeatureFlagsProvider(App instance,
      FeatureFlagsProvider featureFlagsProvider) {
    instance.featureFlagsProvider = featureFlagsProvider;
  }

  public static void injectEventsTracker(App instance, EventsTracker eventsTracker) {
    instance.eventsTracker = eventsTracker;
  }
}
