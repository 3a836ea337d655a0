package com.jalverel.helpontour.presentation.features.signup.home;

import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp;

/**
 * Sets HomeFragment's injected field; the platform creates fragments, so it cannot come through a
 * constructor.
 */
public final class HomeFragment_MembersInjector {
  private HomeFragment_MembersInjector() {
  }

  public static void injectIs237GlobalApp(HomeFragment instance, Is237GlobalApp is237GlobalApp) {
    instance.is237GlobalApp = is237GlobalApp;
  }
}
