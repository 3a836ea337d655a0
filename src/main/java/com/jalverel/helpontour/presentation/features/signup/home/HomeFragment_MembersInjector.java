/*
 * Sets the is237GlobalApp field of a HomeFragment by plain assignment, during its injection.
 */
package com.jalverel.helpontour.presentation.features.signup.home;

import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp;

public final class HomeFragment_MembersInjector {
  public static void injectIs237GlobalApp(HomeFragment instance, Is237GlobalApp is237GlobalApp) {
    instance.is237GlobalApp = is237GlobalApp;
  }
}
