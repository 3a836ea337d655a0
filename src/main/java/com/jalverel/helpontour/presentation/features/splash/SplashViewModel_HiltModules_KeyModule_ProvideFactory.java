package com.jalverel.helpontour.presentation.features.splash;

/**
 * The key under which Hilt's ViewModel map holds SplashViewModel: its fully qualified class name.
 */
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.splash.SplashViewModel";
  }
}
