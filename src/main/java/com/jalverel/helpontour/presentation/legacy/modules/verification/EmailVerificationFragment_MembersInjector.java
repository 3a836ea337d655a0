/*
 * Fills five dependency fields of an EmailVerificationFragment. The constructor or create stores
 * one Dagger provider per field. injectMembers fetches each value with get() and hands it to a
 * static inject method that assigns the fragment's field.
 */
package com.jalverel.helpontour.presentation.legacy.modules.verification;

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
public final class EmailVerificationFragment_MembersInjector implements MembersInjector<EmailVerificationFragment> {
  // Providers rather than values are held, so each injection asks them again. A fragment injected
  // twice receives whatever the providers return at that moment, overwriting the earlier values.
  private final Provider<Navigator> navigatorProvider;

  private final Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  // Providers are stored unchecked; a null one fails only when injectMembers calls its get().
  public EmailVerificationFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.handleLoggingUseCaseProvider = handleLoggingUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
    this.pendingActionRepositoryProvider = pendingActionRepositoryProvider;
  }

  // Takes positional arguments in the constructor's order; the factory adds no logic.
  public static MembersInjector<EmailVerificationFragment> create(
      Provider<Navigator> navigatorProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider) {
    return new EmailVerificationFragment_MembersInjector(navigatorProvider, handleLoggingUseCaseProvider, dispatcherProvider, localPreferencesDataSourceProvider, pendingActionRepositoryProvider);
  }

  // Assignment follows this order. If the dispatcher provider throws, navigator and
  // handleLoggingUseCase are already set and the last two fields are left as they were.
  @Override
  public void injectMembers(EmailVerificationFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectHandleLoggingUseCase(instance, handleLoggingUseCaseProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
    injectPendingActionRepository(instance, pendingActionRepositoryProvider.get());
  }

  // Writes straight into the field, so the field must stay visible to this package; a null value
  // is stored as is.
  public static void injectNavigator(EmailVerificationFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectHandleLoggingUseCase(EmailVerificationFragment instance,
      HandleLoggingUseCase handleLoggingUseCase) {
    instance.handleLoggingUseCase = handleLoggingUseCase;
  }

  public static void injectDispatcherProvider(EmailVerificationFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectLocalPreferencesDataSource(EmailVerificationFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }

  // Can be called alone to set just this field, bypassing the providers.
  public static void injectPendingActionRepository(EmailVerificationFragment instance,
      PendingActionRepository pendingActionRepository) {
    instance.pendingActionRepository = pendingActionRepository;
  }
}
