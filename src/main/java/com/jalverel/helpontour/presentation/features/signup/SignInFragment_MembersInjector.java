/*
 * Injects five dependencies into an existing SignInFragment through Dagger's MembersInjector
 * interface: local preferences, navigator, a logging use case, a coroutine dispatcher provider and
 * the pending action repository. The providers are captured at construction, and injectMembers()
 * asks each for one value and passes it to a static helper that assigns the matching field of the
 * fragment. Because those helpers write the fields directly, the fragment's fields must stay
 * non-private and keep these names and types.
 */
package com.jalverel.helpontour.presentation.features.signup;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider;

  // The dependency type is itself DispatcherProvider, so this field is a javax Provider wrapping a
  // DispatcherProvider. Don't confuse it with the value that injectDispatcherProvider receives.
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  public SignInFragment_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.handleLoggingUseCaseProvider = handleLoggingUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.pendingActionRepositoryProvider = pendingActionRepositoryProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    return new SignInFragment_MembersInjector(localPreferencesDataSourceProvider, navigatorProvider, handleLoggingUseCaseProvider, dispatcherProvider, pendingActionRepositoryProvider);
  }

  // Fields are set in the order preferences, navigator, logging, dispatcher, then pending actions.
  // A throwing provider stops the sequence and leaves later fields untouched, and a second call
  // replaces all five with fresh provider values.
  @Override
  public void injectMembers(SignInFragment instance) {
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectHandleLoggingUseCase(instance, handleLoggingUseCaseProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectPendingActionRepository(instance, pendingActionRepositoryProvider.get());
  }

  public static void injectLocalPreferencesDataSource(SignInFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  // Declared in this class, not taken from BaseActivity_MembersInjector, since it writes
  // SignInFragment's own navigator field.
  public static void injectNavigator(SignInFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectHandleLoggingUseCase(SignInFragment instance,
      HandleLoggingUseCase handleLoggingUseCase) {
    instance.handleLoggingUseCase = handleLoggingUseCase;
  }

  // Receives the resolved DispatcherProvider value, not the javax Provider field of the same name.
  public static void injectDispatcherProvider(SignInFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectPendingActionRepository(SignInFragment instance,
      PendingActionRepository pendingActionRepository) {
    instance.pendingActionRepository = pendingActionRepository;
  }
}
