/*
 * Supplies a RefreshAndCheckSubscriberUseCase by resolving a UserRepository and a
 * LocalPreferencesDataSource from providers and passing them to SingletonModule's
 * providesRefreshAndCheckSubscriberUseCase. create wraps the providers; the static method works on
 * resolved values and applies the null check.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.domain.user.RefreshAndCheckSubscriberUseCase;
import com.jalverel.helpontour.domain.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesRefreshAndCheckSubscriberUseCaseFactory implements Factory<RefreshAndCheckSubscriberUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Named preferencesRepositoryProvider, but the type it supplies is LocalPreferencesDataSource;
   * the same value reaches the module as its preferencesRepository argument.
   */
  private final Provider<LocalPreferencesDataSource> preferencesRepositoryProvider;

  public SingletonModule_ProvidesRefreshAndCheckSubscriberUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalPreferencesDataSource> preferencesRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public RefreshAndCheckSubscriberUseCase get() {
    // The user repository is fetched before the preferences source, and both lookups repeat on
    // every call.
    return providesRefreshAndCheckSubscriberUseCase(userRepositoryProvider.get(), preferencesRepositoryProvider.get());
  }

  public static SingletonModule_ProvidesRefreshAndCheckSubscriberUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalPreferencesDataSource> preferencesRepositoryProvider) {
    return new SingletonModule_ProvidesRefreshAndCheckSubscriberUseCaseFactory(userRepositoryProvider, preferencesRepositoryProvider);
  }

  public static RefreshAndCheckSubscriberUseCase providesRefreshAndCheckSubscriberUseCase(
      UserRepository userRepository, LocalPreferencesDataSource preferencesRepository) {
    // checkNotNullFromProvides passes a non-null use case through and throws on null.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesRefreshAndCheckSubscriberUseCase(userRepository, preferencesRepository));
  }
}
