/*
 * Returns MenuBottomSheetViewModel's fully qualified class name as a plain string key, without
 * touching the class itself.
 */
package com.jalverel.helpontour.presentation.legacy.modules.menu;

public final class MenuBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.jalverel.helpontour.presentation.legacy.modules.menu.MenuBottomSheetViewModel";
  }
}
