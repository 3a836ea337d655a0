package com.jalverel.helpontour.presentation.features.signup.home;

/**
 * Names HomeViewModel in Hilt's set of ViewModel keys.
 */
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory {
  private HomeViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.signup.home.HomeViewModel";
  }
}
