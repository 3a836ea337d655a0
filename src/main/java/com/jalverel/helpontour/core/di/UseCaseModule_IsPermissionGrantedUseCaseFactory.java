/*
 * Supplies IsPermissionGrantedUseCase for ViewModels by passing the application Context to
 * UseCaseModule. Preconditions throws if the module returns null.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase;
import dagger.internal.Preconditions;

public final class UseCaseModule_IsPermissionGrantedUseCaseFactory {
  public static IsPermissionGrantedUseCase isPermissionGrantedUseCase(Context context) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.isPermissionGrantedUseCase(context));
  }
}
