/*
 * Static entry that returns TourApi from TourDataModule's companion provider.
 */
package com.jalverel.helpontour.data.tour;

public final class TourDataModule_Companion_ProvidesTourApiFactory {
  public static TourApi providesTourApi() {
    return TourDataModule.Companion.providesTourApi();
  }
}
