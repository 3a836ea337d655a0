/*
 * Static entry that returns Is237GlobalApp through BuildConfigModule's INSTANCE, with
 * Preconditions rejecting null.
 */
package com.jalverel.helpontour.domain.buildconfig;

import dagger.internal.Preconditions;

public final class BuildConfigModule_ProvidesIs237GlobalAppFactory {
  public static Is237GlobalApp providesIs237GlobalApp() {
    return Preconditions.checkNotNullFromProvides(BuildConfigModule.INSTANCE.providesIs237GlobalApp());
  }
}
