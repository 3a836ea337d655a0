/*
 * Supplies UserRequireEmailVerificationUseCase by passing LocalPreferencesDataSource to
 * SingletonModule. A null result is rejected through Preconditions.checkNotNullFromProvides.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UserRequireEmailVerificationUseCase;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesUserRequireEmailVerificationUseCaseFactory {
  /**
   * Private, so the class is used only through its static provider method.
   */
  private SingletonModule_ProvidesUserRequireEmailVerificationUseCaseFactory() {
  }

  public static UserRequireEmailVerificationUseCase providesUserRequireEmailVerificationUseCase(LocalPreferencesDataSource localPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesUserRequireEmailVerificationUseCase(localPreferencesDataSource));
  }
}
