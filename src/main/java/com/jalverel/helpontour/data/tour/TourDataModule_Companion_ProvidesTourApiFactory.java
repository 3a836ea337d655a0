package com.jalverel.helpontour.data.tour;

import dagger.internal.Preconditions;

/**
 * Supplies TourApi by delegating to TourDataModule's companion.
 */
public final class TourDataModule_Companion_ProvidesTourApiFactory {
  private TourDataModule_Companion_ProvidesTourApiFactory() {
  }

  public static TourApi providesTourApi() {
    return Preconditions.checkNotNullFromProvides(TourDataModule.Companion.providesTourApi());
  }
}
