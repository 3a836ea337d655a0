/*
 * Fills the six dependency fields of a LivestreamFragment from Dagger providers. The constructor,
 * or the static create factory, only stores the providers, so nothing is resolved until
 * injectMembers runs. injectMembers calls get() on each provider in a fixed order and hands each
 * result to a matching static inject method, which writes it straight into the fragment's field.
 * The static inject methods can also be called alone to set one field without any provider.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.domain.websocket.ActionCableManager;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Silences unchecked and raw-type warnings plus the two Kotlin internal-access inspections for
 * this class; it changes no behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LivestreamFragment_MembersInjector implements MembersInjector<LivestreamFragment> {
  // Each field holds the provider itself, not a resolved value, so every injectMembers call asks
  // the provider again. Whether two fragments share one instance depends on how that binding is
  // scoped.
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ActionCableManager> actionCableManagerProvider;

  private final Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  // No null checks are made here; a null provider fails only later, with a NullPointerException,
  // when injectMembers calls its get().
  public LivestreamFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ActionCableManager> actionCableManagerProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.actionCableManagerProvider = actionCableManagerProvider;
    this.handleLoggingUseCaseProvider = handleLoggingUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.pendingActionRepositoryProvider = pendingActionRepositoryProvider;
  }

  // Arguments are positional and must follow the constructor's order; the factory only wraps them
  // in a new injector.
  public static MembersInjector<LivestreamFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<ActionCableManager> actionCableManagerProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    return new LivestreamFragment_MembersInjector(navigatorProvider, actionCableManagerProvider, handleLoggingUseCaseProvider, dispatcherProvider, localPreferencesDataSourceProvider, pendingActionRepositoryProvider);
  }

  // Fields are filled in the order listed. If, say, the fourth provider throws, navigator,
  // actionCableManager and handleLoggingUseCase are already set on the fragment, while the last
  // three keep their previous values.
  @Override
  public void injectMembers(LivestreamFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectActionCableManager(instance, actionCableManagerProvider.get());
    injectHandleLoggingUseCase(instance, handleLoggingUseCaseProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectPendingActionRepository(instance, pendingActionRepositoryProvider.get());
  }

  // Writes the field directly, so LivestreamFragment must keep navigator visible to this package;
  // making it private would stop this line compiling. A null argument is stored as is.
  public static void injectNavigator(LivestreamFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectActionCableManager(LivestreamFragment instance,
      ActionCableManager actionCableManager) {
    instance.actionCableManager = actionCableManager;
  }

  public static void injectHandleLoggingUseCase(LivestreamFragment instance,
      HandleLoggingUseCase handleLoggingUseCase) {
    instance.handleLoggingUseCase = handleLoggingUseCase;
  }

  public static void injectDispatcherProvider(LivestreamFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectLocalPreferencesDataSource(LivestreamFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectPendingActionRepository(LivestreamFragment instance,
      PendingActionRepository pendingActionRepository) {
    instance.pendingActionRepository = pendingActionRepository;
  }
}
