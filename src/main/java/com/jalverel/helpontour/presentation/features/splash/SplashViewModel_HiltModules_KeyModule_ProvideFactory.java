/*
 * Returns SplashViewModel's fully qualified class name as a constant string key.
 */
package com.jalverel.helpontour.presentation.features.splash;

public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.splash.SplashViewModel";
  }
}
