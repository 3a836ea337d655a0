/*
 * Supplies the signed-in flag, which UseCaseModule reads at call time.
 */
package com.jalverel.helpontour.core.di;

public final class UseCaseModule_ProvidesIsUserSignedInFactory {
  public static boolean providesIsUserSignedIn() {
    return UseCaseModule.INSTANCE.providesIsUserSignedIn();
  }
}
