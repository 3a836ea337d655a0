/*
 * Injects four dependencies into an existing LoginActivity through Dagger's MembersInjector
 * interface. It holds providers for the navigator, events tracker, deep link builder and
 * configuration repository, and injectMembers() pulls one value from each and writes it into the
 * activity. The navigator goes through BaseActivity_MembersInjector, while the other three go
 * through static helpers here that assign the activity's fields directly.
 */
package com.jalverel.helpontour.presentation.features.signup;

import com.jalverel.helpontour.core.logging.EventsTracker;
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository;
import com.jalverel.helpontour.presentation.features.main.base.BaseActivity_MembersInjector;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventsTracker> eventsTrackerProvider;

  private final Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  // Stores the providers only, and none is called until injectMembers.
  public LoginActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<EventsTracker> eventsTrackerProvider,
      Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.eventsTrackerProvider = eventsTrackerProvider;
    this.baseDeepLinkBuilderProvider = baseDeepLinkBuilderProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<Navigator> navigatorProvider,
      Provider<EventsTracker> eventsTrackerProvider,
      Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new LoginActivity_MembersInjector(navigatorProvider, eventsTrackerProvider, baseDeepLinkBuilderProvider, configurationRepositoryProvider);
  }

  // The order is navigator, tracker, deep link builder, then configuration. A provider that throws
  // leaves the fields after it unset, and calling again re-fetches and overwrites all four.
  @Override
  public void injectMembers(LoginActivity instance) {
    // This call matches the one in MainActivity_MembersInjector, so both activities receive their
    // navigator through the same helper.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectEventsTracker(instance, eventsTrackerProvider.get());
    injectBaseDeepLinkBuilder(instance, baseDeepLinkBuilderProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
  }

  // Each helper stores its argument as given, null included, and needs no injector instance.
  public static void injectEventsTracker(LoginActivity instance, EventsTracker eventsTracker) {
    instance.eventsTracker = eventsTracker;
  }

  public static void injectBaseDeepLinkBuilder(LoginActivity instance,
      BaseDeepLinkBuilder baseDeepLinkBuilder) {
    instance.baseDeepLinkBuilder = baseDeepLinkBuilder;
  }

  public static void injectConfigurationRepository(LoginActivity instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }
}
