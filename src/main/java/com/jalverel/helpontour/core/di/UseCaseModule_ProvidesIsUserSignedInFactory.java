package com.jalverel.helpontour.core.di;

/**
 * Supplies whether a user is signed in at the moment of the call.
 */
public final class UseCaseModule_ProvidesIsUserSignedInFactory {
  public static boolean providesIsUserSignedIn() {
    return UseCaseModule.INSTANCE.providesIsUserSignedIn();
  }
}
