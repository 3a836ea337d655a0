/*
 * Reaches the Kotlin object's provider through INSTANCE and throws if it yields null, a case the
 * provider's non-null Kotlin return type already rules out.
 */
package com.jalverel.helpontour.presentation.usecase;

import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase;
import dagger.internal.Preconditions;

public final class UseCasesActivityModule_ProvideAskForPermissionUseCaseFactory {
  public static AskForPermissionUseCase provideAskForPermissionUseCase() {
    return Preconditions.checkNotNullFromProvides(UseCasesActivityModule.INSTANCE.provideAskForPermissionUseCase());
  }
}
