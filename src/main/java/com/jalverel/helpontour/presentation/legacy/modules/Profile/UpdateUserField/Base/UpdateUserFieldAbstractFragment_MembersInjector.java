/*
 * Writes five dependencies into an UpdateUserFieldAbstractFragment through Dagger's
 * MembersInjector contract. create or the constructor stores one provider per dependency. Each
 * injectMembers call reads every provider once and assigns the result to the fragment field of the
 * same name. The public static inject methods do the individual writes, so they can also be called
 * directly on any object typed as UpdateUserFieldAbstractFragment without building an injector.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateUserFieldAbstractFragment_MembersInjector implements MembersInjector<UpdateUserFieldAbstractFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider;

  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The parameter order here differs from the ProfileFragment injector and starts with the
   * Navigator. Because the generic types are distinct, a call with the providers in the wrong
   * order does not compile.
   */
  public UpdateUserFieldAbstractFragment_MembersInjector(Provider<Navigator> navigatorProvider,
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

  public static MembersInjector<UpdateUserFieldAbstractFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new UpdateUserFieldAbstractFragment_MembersInjector(navigatorProvider, handleLoggingUseCaseProvider, localPreferencesDataSourceProvider, pendingActionRepositoryProvider, dispatcherProvider);
  }

  /**
   * Fields are assigned in this order: navigator, logging, preferences, pending actions, then
   * dispatcher. A failing get leaves the earlier fields set and the later ones untouched, and the
   * injector keeps no reference to the fragment afterward.
   */
  @Override
  public void injectMembers(UpdateUserFieldAbstractFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectHandleLoggingUseCase(instance, handleLoggingUseCaseProvider.get());
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectPendingActionRepository(instance, pendingActionRepositoryProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
  }

  public static void injectNavigator(UpdateUserFieldAbstractFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectHandleLoggingUseCase(UpdateUserFieldAbstractFragment instance,
      HandleLoggingUseCase handleLoggingUseCase) {
    instance.handleLoggingUseCase = handleLoggingUseCase;
  }

  public static void injectLocalPreferencesDataSource(UpdateUserFieldAbstractFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectPendingActionRepository(UpdateUserFieldAbstractFragment instance,
      PendingActionRepository pendingActionRepository) {
    instance.pendingActionRepository = pendingActionRepository;
  }

  /**
   * This is the last field injectMembers writes, so after a completed injection it holds the value
   * from the final get call.
   */
  public static void injectDispatcherProvider(UpdateUserFieldAbstractFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }
}
