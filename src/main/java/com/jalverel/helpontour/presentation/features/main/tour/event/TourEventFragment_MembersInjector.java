package com.jalverel.helpontour.presentation.features.main.tour.event;

import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

/**
 * Fills the navigator field of a TourEventFragment.
 */
public final class TourEventFragment_MembersInjector {
  private TourEventFragment_MembersInjector() {
  }

  public static void injectNavigator(TourEventFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
