package com.jalverel.helpontour.core.di;

import android.content.Context;

import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase;

import dagger.internal.Preconditions;

/**
 * Supplies IsPermissionGrantedUseCase by delegating to UseCaseModule.
 */
public final class UseCaseModule_IsPermissionGrantedUseCaseFactory {
  private UseCaseModule_IsPermissionGrantedUseCaseFactory() {
  }

  public static IsPermissionGrantedUseCase isPermissionGrantedUseCase(Context context) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.isPermissionGrantedUseCase(context));
  }
}
