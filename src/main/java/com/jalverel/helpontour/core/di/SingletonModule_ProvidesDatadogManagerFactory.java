/*
 * Takes five collaborators already built elsewhere in the graph and passes them, unchanged and in
 * the same order, to SingletonModule.providesDatadogManager. It creates none of them itself, so
 * all five must exist before a DatadogManager can be made, and it returns the module's result as
 * given.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.core.logging.Logger;
import com.jalverel.helpontour.core.logging.datadog.DatadogClient;
import com.jalverel.helpontour.core.logging.datadog.DatadogManager;
import com.jalverel.helpontour.core.logging.datadog.DatadogRum;

public final class SingletonModule_ProvidesDatadogManagerFactory {
  public static DatadogManager providesDatadogManager(DispatcherProvider dispatcherProvider, FeatureFlagsProvider featureFlagsProvider, Logger datadogLogger, DatadogRum datadogRum, DatadogClient datadogClient) {
    return SingletonModule.INSTANCE.providesDatadogManager(dispatcherProvider, featureFlagsProvider, datadogLogger, datadogRum, datadogClient);
  }
}
