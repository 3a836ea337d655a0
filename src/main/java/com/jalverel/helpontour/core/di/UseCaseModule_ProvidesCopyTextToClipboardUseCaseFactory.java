/*
 * Supplies CopyTextToClipboardUseCase from UseCaseModule using the given application Context, and
 * returns the module's object without further checks.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;
import com.jalverel.helpontour.presentation.usecase.CopyTextToClipboardUseCase;

public final class UseCaseModule_ProvidesCopyTextToClipboardUseCaseFactory {
  public static CopyTextToClipboardUseCase providesCopyTextToClipboardUseCase(Context context) {
    return UseCaseModule.INSTANCE.providesCopyTextToClipboardUseCase(context);
  }
}
