/*
 * Supplies a TourFragment with its five dependencies, using the same provider-and-setter
 * arrangement as the profile injectors. The providers are captured once at construction. Each
 * injectMembers call reads every provider and assigns the results to the fragment's fields through
 * the static inject methods. Here the local preferences provider comes last in the constructor, in
 * create and in injectMembers. Callers building this injector by hand must follow this class's own
 * parameter order, not that of the other injectors.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Tours;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.data.legacy.PendingActionRepository;
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TourFragment_MembersInjector implements MembersInjector<TourFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider;

  private final Provider<PendingActionRepository> pendingActionRepositoryProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Positioned fifth here, whereas the change-password and change-phone injectors take this
   * provider third. Positional arguments to create therefore differ between these classes.
   */
  private final Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider;

  public TourFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.handleLoggingUseCaseProvider = handleLoggingUseCaseProvider;
    this.pendingActionRepositoryProvider = pendingActionRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.localPreferencesDataSourceProvider = localPreferencesDataSourceProvider;
  }

  public static MembersInjector<TourFragment> create(Provider<Navigator> navigatorProvider,
      Provider<HandleLoggingUseCase> handleLoggingUseCaseProvider,
      Provider<PendingActionRepository> pendingActionRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<LocalPreferencesDataSource> localPreferencesDataSourceProvider) {
    // A mix-up of the last three arguments does not compile, because each Provider carries a
    // different type argument.
    return new TourFragment_MembersInjector(navigatorProvider, handleLoggingUseCaseProvider, pendingActionRepositoryProvider, dispatcherProvider, localPreferencesDataSourceProvider);
  }

  @Override
  public void injectMembers(TourFragment instance) {
    // injectMembers assigns fields in constructor order, and each field receives a fresh get()
    // result on every call. Re-injecting the same fragment replaces all five references.
    injectNavigator(instance, navigatorProvider.get());
    injectHandleLoggingUseCase(instance, handleLoggingUseCaseProvider.get());
    injectPendingActionRepository(instance, pendingActionRepositoryProvider.get());
    injectDispatcherProvider(instance, dispatcherProvider.get());
    injectLocalPreferencesDataSource(instance, localPreferencesDataSourceProvider.get());
  }

  /**
   * The static setters allow a single field to be set in isolation, such as with a hand-made
   * value. Each writes straight to a TourFragment field that must therefore be visible from this
   * package.
   */
  public static void injectNavigator(TourFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectHandleLoggingUseCase(TourFragment instance,
      HandleLoggingUseCase handleLoggingUseCase) {
    instance.handleLoggingUseCase = handleLoggingUseCase;
  }

  public static void injectPendingActionRepository(TourFragment instance,
      PendingActionRepository pendingActionRepository) {
    instance.pendingActionRepository = pendingActionRepository;
  }

  public static void injectDispatcherProvider(TourFragment instance,
      DispatcherProvider dispatcherProvider) {
    instance.dispatcherProvider = dispatcherProvider;
  }

  public static void injectLocalPreferencesDataSource(TourFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    // Written last by injectMembers, after the dispatcher has been set.
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }
}
