/*
 * Sets the navigator of the given TourEventFragment by writing the field that its lateinit
 * property exposes.
 */
package com.jalverel.helpontour.presentation.features.main.tour.event;

import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

public final class TourEventFragment_MembersInjector {
  public static void injectNavigator(TourEventFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
