package com.jalverel.helpontour.presentation.legacy.modules.menu;

/**
 * Names MenuBottomSheetViewModel in Hilt's set of ViewModel keys.
 */
public final class MenuBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory {
  private MenuBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetViewModel";
  }
}
