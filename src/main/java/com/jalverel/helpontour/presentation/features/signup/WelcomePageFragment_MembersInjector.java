/*
 * Sets the navigator field of a WelcomePageFragment by plain assignment, during its injection.
 */
package com.jalverel.helpontour.presentation.features.signup;

import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

public final class WelcomePageFragment_MembersInjector {
  public static void injectNavigator(WelcomePageFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
