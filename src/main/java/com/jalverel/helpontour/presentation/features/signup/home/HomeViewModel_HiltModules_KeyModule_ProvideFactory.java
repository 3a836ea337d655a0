/*
 * Returns HomeViewModel's fully qualified class name as a constant string key.
 */
package com.jalverel.helpontour.presentation.features.signup.home;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.signup.home.HomeViewModel";
  }
}
