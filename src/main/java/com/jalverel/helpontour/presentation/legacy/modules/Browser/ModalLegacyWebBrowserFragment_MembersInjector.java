/*
 * Gives a ModalLegacyWebBrowserFragment the navigator it inherits from ModalWebBrowserFragment and
 * uses to open links natively; the class has only a private constructor.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Browser;

import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

/**
 * Sets ModalLegacyWebBrowserFragment's injected navigator field by direct assignment.
 */
public final class ModalLegacyWebBrowserFragment_MembersInjector {
  private ModalLegacyWebBrowserFragment_MembersInjector() {
  }

  public static void injectNavigator(ModalLegacyWebBrowserFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
