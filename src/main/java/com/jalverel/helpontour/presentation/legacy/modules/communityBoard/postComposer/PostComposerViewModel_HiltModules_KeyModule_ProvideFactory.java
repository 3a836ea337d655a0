/*
 * The returned string equals the view model's fully qualified class name, so moving or renaming
 * the class leaves it out of step unless it is changed too.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer;

/**
 * Names PostComposerViewModel in Hilt's set of ViewModel keys.
 */
public final class PostComposerViewModel_HiltModules_KeyModule_ProvideFactory {
  private PostComposerViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer.PostComposerViewModel";
  }
}
