/*
 * Returns MainViewModel's fully qualified class name as a fixed string key.
 */
package com.jalverel.helpontour.presentation.features.main;

public final class MainViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.main.MainViewModel";
  }
}
