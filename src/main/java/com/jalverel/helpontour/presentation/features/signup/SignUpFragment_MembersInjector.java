/*
 * Injects six dependencies into an existing SignUpFragment through Dagger's MembersInjector
 * interface. Its helpers mirror those of SignInFragment_MembersInjector, with
 * injectBaseDeepLinkBuilder added. The providers are held from construction, and injectMembers()
 * draws one value from each and hands it to a static helper. That helper assigns the fragment's
 * field of the same name, which therefore must not be private.
 */
package com.jalverel.helpontour.presentation.features.signup;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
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
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<Navigator> navigatorProvider;

  // This is the only provider here that SignInFragment_MembersInjector lacks. The same type is
  // also injected into MainActivity and LoginActivity.
  private final Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider;

  private final Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  // The parameter order must match create() and the callers, which pass by position. Since each
  // parameter has a distinct type, a misordered argument fails to compile rather than wiring the
  // wrong dependency.
  public SignUpFragment_MembersInjector(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.navigatorProvider = navigatorProvider;
    this.baseDeepLinkBuilderProvider = baseDeepLinkBuilderProvider;
    this.handleLoggingUseCaseProvider = handleLoggingUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.pendingActionRepositoryProvider = pendingActionRepositoryProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<BaseDeepLinkBuilder> baseDeepLinkBuilderProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    return new SignUpFragment_MembersInjector(localPreferencesDataSourceProvider, navigatorProvider, baseDeepLinkBuilderProvider, handleLoggingUseCaseProvider, dispatcherProvider, pendingActionRepositoryProvider);
  }

  // Assignment runs in the written order. If a provider's get() throws, the earlier fields keep
  // their new values and the rest keep their old ones, and a repeat call fetches all six again and
  // overwrites them.
  @Override
  public void injectMembers(SignUpFragment instance) {
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectBaseDeepLinkBuilder(instance, baseDeepLinkBuilderProvider.get());
    injectHandleLoggingUseCase(instance, handleLoggingUseCaseProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectPendingActionRepository(instance, pendingActionRepositoryProvider.get());
  }

  public static void injectLocalPreferencesDataSource(SignUpFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  public static void injectNavigator(SignUpFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  // Stores the builder as passed with no null check. Like every helper here, it can be called on
  // its own without an injector.
  public static void injectBaseDeepLinkBuilder(SignUpFragment instance,
      BaseDeepLinkBuilder baseDeepLinkBuilder) {
    instance.baseDeepLinkBuilder = baseDeepLinkBuilder;
  }

  public static void injectHandleLoggingUseCase(SignUpFragment instance,
      HandleLoggingUseCase handleLoggingUseCase) {
    instance.handleLoggingUseCase = handleLoggingUseCase;
  }

  // Takes the resolved DispatcherProvider, not the javax Provider held in the field of the same
  // name.
  public static void injectDispatcherProvider(SignUpFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectPendingActionRepository(SignUpFragment instance,
      PendingActionRepository pendingActionRepository) {
    instance.pendingActionRepository = pendingActionRepository;
  }
}
