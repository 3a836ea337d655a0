/*
 * Supplies the RefreshUserUseCase that SingletonModule builds from the given UserRepository.
 * Preconditions.checkNotNullFromProvides throws if the module returns null instead.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.user.RefreshUserUseCase;
import com.jalverel.helpontour.domain.user.UserRepository;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesRefreshUserUseCaseFactory {
  public static RefreshUserUseCase providesRefreshUserUseCase(UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesRefreshUserUseCase(userRepository));
  }
}
