package com.jalverel.helpontour.presentation.legacy.modules.menu;

import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp;

/**
 * Sets MenuBottomSheetFragment's injected field; the platform creates fragments, so it cannot come through a
 * constructor.
 */
public final class MenuBottomSheetFragment_MembersInjector {
  private MenuBottomSheetFragment_MembersInjector() {
  }

  public static void injectIs237GlobalApp(MenuBottomSheetFragment instance, Is237GlobalApp is237GlobalApp) {
    instance.is237GlobalApp = is237GlobalApp;
  }
}
