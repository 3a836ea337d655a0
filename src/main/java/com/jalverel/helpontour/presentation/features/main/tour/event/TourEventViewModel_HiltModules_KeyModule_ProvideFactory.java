/*
 * Returns the fully qualified name of the TourEventViewModel class as a constant string.
 */
package com.jalverel.helpontour.presentation.features.main.tour.event;

public final class TourEventViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.main.tour.event.TourEventViewModel";
  }
}
