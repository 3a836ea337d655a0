/*
 * Holds one static method that returns CommentsViewModel's fully qualified class name, and a
 * private constructor that stops instances from being made.
 */
package com.jalverel.helpontour.presentation.features.main.comments;

/**
 * Names CommentsViewModel in Hilt's set of ViewModel keys.
 */
public final class CommentsViewModel_HiltModules_KeyModule_ProvideFactory {
  private CommentsViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.main.comments.CommentsViewModel";
  }
}
