package com.jalverel.helpontour.core.di;

import android.content.Context;

import com.jalverel.helpontour.presentation.usecase.CopyTextToClipboardUseCase;

import dagger.internal.Preconditions;

/**
 * Supplies the CopyTextToClipboardUseCase from UseCaseModule.
 */
public final class UseCaseModule_ProvidesCopyTextToClipboardUseCaseFactory {
  private UseCaseModule_ProvidesCopyTextToClipboardUseCaseFactory() {
  }

  public static CopyTextToClipboardUseCase providesCopyTextToClipboardUseCase(Context context) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.providesCopyTextToClipboardUseCase(context));
  }
}
