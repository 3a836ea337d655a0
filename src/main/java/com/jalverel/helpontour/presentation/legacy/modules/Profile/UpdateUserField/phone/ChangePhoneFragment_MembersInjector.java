/*
 * Injects five dependencies into a ChangePhoneFragment, with the same fields and the same flow as
 * the change-password injector. The constructor or create stores one provider per dependency.
 * injectMembers then pulls a value from each provider and routes it through a static setter that
 * assigns the fragment field of the same name. Because the fragment's fields are written from
 * outside the class, they cannot be private. The injector keeps no state beyond the providers, so
 * one instance can inject any number of fragments.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePhoneFragment_MembersInjector implements MembersInjector<ChangePhoneFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider;

  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  /**
   * Holds the provider, not the dispatcher. The fragment's own dispatcherProvider field ends up
   * with the DispatcherProvider object that this provider yields.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public ChangePhoneFragment_MembersInjector(Provider<Navigator> navigatorProvider,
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

  public static MembersInjector<ChangePhoneFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // The five providers must be passed in the same positions the constructor declares. Here the
    // local preferences provider comes third and the pending action provider fourth.
    return new ChangePhoneFragment_MembersInjector(navigatorProvider, handleLoggingUseCaseProvider, localPreferencesDataSourceProvider, pendingActionRepositoryProvider, dispatcherProvider);
  }

  @Override
  public void injectMembers(ChangePhoneFragment instance) {
    // Values are fetched in the order listed, one get() per provider per call. Each fetch is
    // written to the fragment before the next provider is asked.
    injectNavigator(instance, navigatorProvider.get());
    injectHandleLoggingUseCase(instance, handleLoggingUseCaseProvider.get());
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectPendingActionRepository(instance, pendingActionRepositoryProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  /**
   * Any value passed here, null included, replaces whatever the fragment field held before, since
   * no checks are made.
   */
  public static void injectNavigator(ChangePhoneFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectHandleLoggingUseCase(ChangePhoneFragment instance,
      HandleLoggingUseCase handleLoggingUseCase) {
    instance.handleLoggingUseCase = handleLoggingUseCase;
  }

  public static void injectLocalPreferencesDataSource(ChangePhoneFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectPendingActionRepository(ChangePhoneFragment instance,
      PendingActionRepository pendingActionRepository) {
    instance.pendingActionRepository = pendingActionRepository;
  }

  public static void injectDispatcherProvider(ChangePhoneFragment instance,
      DispatcherProvider dispatcherProvider) {
    // This is the last field injectMembers writes. A fragment that reads its dispatcher before
    // injection finishes sees the field's prior value.
    instance.dispatcherProvider = dispatcherProvider;
  }
}
