/*
 * Provides a static setter that writes the Navigator into a BaseActivity instance.
 */
package com.jalverel.helpontour.presentation.features.main.base;

import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

/**
 * Sets BaseActivity's Navigator; MainActivity and LoginActivity get it through here too.
 */
public final class BaseActivity_MembersInjector {
  private BaseActivity_MembersInjector() {
  }

  public static void injectNavigator(BaseActivity instance, Navigator navigator) {
    // The field is written directly, so this must run before BaseActivity.onCreate reads
    // navigator.
    instance.navigator = navigator;
  }
}
