/*
 * Fills the dependency fields of a ChangePasswordFragment from five javax.inject providers that
 * the injector holds. The providers are fixed once, through the constructor or the static create
 * factory. After that, injectMembers calls get() on each one and passes the value to a matching
 * static setter, which writes the fragment field. The setters assign the fields directly, so the
 * fragment must keep those fields non-private and visible from this package. No null or
 * repeat-injection check is made, so calling injectMembers twice overwrites every field.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider;

  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  /**
   * This field is a Provider of DispatcherProvider. The fragment field with the same name receives
   * the DispatcherProvider that get() returns, not this provider.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public ChangePasswordFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.navigatorProvider = navigatorProvider;
    this.handleLoggingUseCaseProvider = handleLoggingUseCaseProvider;
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.pendingActionRepositoryProvider = pendingActionRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(Provider<Navigator> navigatorProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // Arguments go in the constructor's order. Each Provider has a different type argument, so
    // passing two of them in swapped positions fails to compile rather than mixing up fields.
    return new ChangePasswordFragment_MembersInjector(navigatorProvider, handleLoggingUseCaseProvider, localPreferencesDataSourceProvider, pendingActionRepositoryProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Every call to injectMembers asks each provider again. Whether the fragment shares an
    // instance with other objects therefore depends on how that provider is bound.
    injectNavigator(instance, navigatorProvider.get());
    injectHandleLoggingUseCase(instance, handleLoggingUseCaseProvider.get());
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectPendingActionRepository(instance, pendingActionRepositoryProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  /**
   * Being public and static, this lets other code set the one field without building the injector.
   * The value is stored exactly as passed, null included.
   */
  public static void injectNavigator(ChangePasswordFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectHandleLoggingUseCase(ChangePasswordFragment instance,
      HandleLoggingUseCase handleLoggingUseCase) {
    instance.handleLoggingUseCase = handleLoggingUseCase;
  }

  public static void injectLocalPreferencesDataSource(ChangePasswordFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectPendingActionRepository(ChangePasswordFragment instance,
      PendingActionRepository pendingActionRepository) {
    instance.pendingActionRepository = pendingActionRepository;
  }

  public static void injectDispatcherProvider(ChangePasswordFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
