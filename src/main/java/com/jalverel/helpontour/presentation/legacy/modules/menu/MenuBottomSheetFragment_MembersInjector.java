/*
 * Assigns an Is237GlobalApp instance directly to MenuBottomSheetFragment's field, so that field
 * must be reachable from this package.
 */
package com.jalverel.helpontour.presentation.legacy.modules.menu;

import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp;

public final class MenuBottomSheetFragment_MembersInjector {
  public static void injectIs237GlobalApp(MenuBottomSheetFragment instance, Is237GlobalApp is237GlobalApp) {
    instance.is237GlobalApp = is237GlobalApp;
  }
}
