package com.jalverel.helpontour.presentation.features.main;

/**
 * Names MainViewModel in Hilt's set of ViewModel keys.
 */
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory {
  private MainViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.main.MainViewModel";
  }
}
