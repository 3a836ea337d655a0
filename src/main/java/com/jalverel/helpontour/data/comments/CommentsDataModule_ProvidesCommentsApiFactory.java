/*
 * Static entry for the CommentsApi provider. It calls the Kotlin object through INSTANCE and
 * null-checks the result.
 */
package com.jalverel.helpontour.data.comments;

import dagger.internal.Preconditions;

public final class CommentsDataModule_ProvidesCommentsApiFactory {
  private CommentsDataModule_ProvidesCommentsApiFactory() {
  }

  public static CommentsApi providesCommentsApi() {
    return Preconditions.checkNotNullFromProvides(CommentsDataModule.INSTANCE.providesCommentsApi());
  }
}
