/*
 * Returns ChangeEnvironmentViewModel's fully qualified class name as a fixed string key.
 */
package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment;

public final class ChangeEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentViewModel";
  }
}
