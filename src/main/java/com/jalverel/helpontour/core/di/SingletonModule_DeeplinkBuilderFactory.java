/*
 * Supplies a DeepLinkBuilder on demand by pulling an EventsTracker, a BaseDeepLinkBuilder and a
 * ConfigurationRepository from three providers and handing them to SingletonModule's
 * deeplinkBuilder method. The instance get path and the static create and deeplinkBuilder helpers
 * share one route: get resolves the providers, then delegates to the static method, which adds the
 * null check.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.logging.EventsTracker;
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository;
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder;
import com.jalverel.helpontour.presentation.legacy.misc.DeepLinkBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_DeeplinkBuilderFactory implements Factory<DeepLinkBuilder> {
  /**
   * Providers are held rather than resolved values, so each dependency is fetched only when get
   * runs, not when the factory is built.
   */
  private final Provider<EventsTracker> eventsTrackerProvider;

  private final Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public SingletonModule_DeeplinkBuilderFactory(Provider<EventsTracker> eventsTrackerProvider,
      Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.baseDeepLinkBuilderProvider = baseDeepLinkBuilderProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public DeepLinkBuilder get() {
    // Each call resolves all three providers again, in argument order, and asks the module anew;
    // this class keeps no cached result.
    return deeplinkBuilder(eventsTrackerProvider.get(), baseDeepLinkBuilderProvider.get(), configurationRepositoryProvider.get());
  }

  public static SingletonModule_DeeplinkBuilderFactory create(
      Provider<EventsTracker> eventsTrackerProvider,
      Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SingletonModule_DeeplinkBuilderFactory(eventsTrackerProvider, baseDeepLinkBuilderProvider, configurationRepositoryProvider);
  }

  public static DeepLinkBuilder deeplinkBuilder(EventsTracker eventsTracker,
      BaseDeepLinkBuilder baseDeepLinkBuilder, ConfigurationRepository configurationRepository) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing null
    // on to callers.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.deeplinkBuilder(eventsTracker, baseDeepLinkBuilder, configurationRepository));
  }
}
