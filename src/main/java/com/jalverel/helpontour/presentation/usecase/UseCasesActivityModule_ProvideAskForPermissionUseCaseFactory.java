package com.jalverel.helpontour.presentation.usecase;

import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase;

import dagger.internal.Preconditions;

/**
 * Supplies AskForPermissionUseCase by delegating to UseCasesActivityModule.
 */
public final class UseCasesActivityModule_ProvideAskForPermissionUseCaseFactory {
  private UseCasesActivityModule_ProvideAskForPermissionUseCaseFactory() {
  }

  public static AskForPermissionUseCase provideAskForPermissionUseCase() {
    return Preconditions.checkNotNullFromProvides(UseCasesActivityModule.INSTANCE.provideAskForPermissionUseCase());
  }
}
