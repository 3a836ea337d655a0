/*
 * Static helper only, since the private constructor blocks instances; the field it writes is the
 * navigator that subclasses such as PublicProfileFragment also use.
 */
package com.jalverel.helpontour.presentation.legacy.modules.turbolinks;

import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

/**
 * Sets TurbolinksFragment's injected navigator field by direct assignment.
 */
public final class TurbolinksFragment_MembersInjector {
  private TurbolinksFragment_MembersInjector() {
  }

  public static void injectNavigator(TurbolinksFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
