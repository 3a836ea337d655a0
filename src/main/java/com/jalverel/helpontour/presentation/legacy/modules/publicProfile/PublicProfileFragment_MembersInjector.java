/*
 * Fills seven dependency fields of a PublicProfileFragment. Providers are captured once by the
 * constructor or the create factory. injectMembers later calls get() on each in turn and passes
 * every result to a static inject method that assigns the fragment's field directly. Because
 * values are fetched only at injection time, building this injector resolves none of them.
 */
package com.jalverel.helpontour.presentation.legacy.modules.publicProfile;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.data.core.SetCookieUseCase;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only silences the listed warning categories for the class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PublicProfileFragment_MembersInjector implements MembersInjector<PublicProfileFragment> {
  // Providers are kept rather than their values, so each injectMembers call fetches fresh results.
  // Whether those are shared objects depends on each binding's scope.
  private final Provider<Navigator> navigatorProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider;

  private final Provider<SetCookieUseCase> setCookieUseCaseProvider;

  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  // Seven providers arrive positionally and none is checked for null, so a missing one surfaces as
  // a NullPointerException only when injectMembers reaches its get() call.
  public PublicProfileFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<SetCookieUseCase> setCookieUseCaseProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.handleLoggingUseCaseProvider = handleLoggingUseCaseProvider;
    this.setCookieUseCaseProvider = setCookieUseCaseProvider;
    this.pendingActionRepositoryProvider = pendingActionRepositoryProvider;
  }

  // Uses the same parameter order as the constructor. That order must be kept when adding or
  // removing a dependency, since both signatures and the call below are positional.
  public static MembersInjector<PublicProfileFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<SetCookieUseCase> setCookieUseCaseProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    return new PublicProfileFragment_MembersInjector(navigatorProvider, dispatcherProvider, localPreferencesDataSourceProvider, configurationRepositoryProvider, handleLoggingUseCaseProvider, setCookieUseCaseProvider, pendingActionRepositoryProvider);
  }

  // The order is navigator, dispatcher, preferences, configuration, logging, cookie, pending
  // actions. If the configuration provider throws, the first three fields are already set on the
  // fragment and the last three keep their earlier values.
  @Override
  public void injectMembers(PublicProfileFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
    injectHandleLoggingUseCase(instance, handleLoggingUseCaseProvider.get());
    injectSetCookieUseCase(instance, setCookieUseCaseProvider.get());
    injectPendingActionRepository(instance, pendingActionRepositoryProvider.get());
  }

  // Assigns without checks, so a null value leaves the field null; the fragment must keep this
  // field accessible from this package.
  public static void injectNavigator(PublicProfileFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDispatcherProvider(PublicProfileFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectLocalPreferencesDataSource(PublicProfileFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectConfigurationRepository(PublicProfileFragment instance,
      ConfigurationRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectHandleLoggingUseCase(PublicProfileFragment instance,
      HandleLoggingUseCase handleLoggingUseCase) {
    instance.handleLoggingUseCase = handleLoggingUseCase;
  }

  // Like the other setters, this can be called on its own to replace one dependency, for instance
  // with a test double, without touching the providers.
  public static void injectSetCookieUseCase(PublicProfileFragment instance,
      SetCookieUseCase setCookieUseCase) {
    instance.setCookieUseCase = setCookieUseCase;
  }

  public static void injectPendingActionRepository(PublicProfileFragment instance,
      PendingActionRepository pendingActionRepository) {
    instance.pendingActionRepository = pendingActionRepository;
  }
}
