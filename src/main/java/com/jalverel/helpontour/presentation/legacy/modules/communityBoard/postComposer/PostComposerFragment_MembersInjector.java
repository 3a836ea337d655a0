/*
 * Offers one static entry point that writes the navigator into a composer fragment; the private
 * constructor keeps it from being instantiated elsewhere.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer;

import com.jalverel.helpontour.presentation.features.main.navigation.Navigator;

/**
 * Sets PostComposerFragment's injected navigator field by direct assignment.
 */
public final class PostComposerFragment_MembersInjector {
  private PostComposerFragment_MembersInjector() {
  }

  public static void injectNavigator(PostComposerFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
