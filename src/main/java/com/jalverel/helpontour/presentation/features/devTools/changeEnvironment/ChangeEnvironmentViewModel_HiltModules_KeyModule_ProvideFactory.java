package com.jalverel.helpontour.presentation.features.devTools.changeEnvironment;

/**
 * Names ChangeEnvironmentViewModel in Hilt's set of ViewModel keys.
 */
public final class ChangeEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory {
  private ChangeEnvironmentViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentViewModel";
  }
}
