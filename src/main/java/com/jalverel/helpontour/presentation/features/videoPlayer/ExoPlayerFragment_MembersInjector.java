/*
 * Sets the navigator field of an ExoPlayerFragment by plain assignment; its close button uses it.
 */
package com.jalverel.helpontour.presentation.features.videoPlayer;

import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

public final class ExoPlayerFragment_MembersInjector {
  public static void injectNavigator(ExoPlayerFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
