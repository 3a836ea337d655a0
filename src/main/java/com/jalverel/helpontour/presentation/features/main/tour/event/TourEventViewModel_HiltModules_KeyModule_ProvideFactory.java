package com.jalverel.helpontour.presentation.features.main.tour.event;

/**
 * Names TourEventViewModel in Hilt's set of ViewModel keys.
 */
public final class TourEventViewModel_HiltModules_KeyModule_ProvideFactory {
  private TourEventViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.main.tour.event.TourEventViewModel";
  }
}
