/*
 * Sets the navigator field of a ModalWebBrowserFragment, which its legacy subclass also uses; the
 * class has only a private constructor.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Browser;

import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

/**
 * Sets ModalWebBrowserFragment's injected navigator field by direct assignment.
 */
public final class ModalWebBrowserFragment_MembersInjector {
  private ModalWebBrowserFragment_MembersInjector() {
  }

  public static void injectNavigator(ModalWebBrowserFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
