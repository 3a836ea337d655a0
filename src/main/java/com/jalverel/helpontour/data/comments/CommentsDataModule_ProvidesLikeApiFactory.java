/*
 * Static entry for the LikeApi provider in the comments module. It calls the provider through
 * INSTANCE and fails on a null result.
 */
package com.jalverel.helpontour.data.comments;

import com.jalverel.helpontour.data.like.LikeApi;
import dagger.internal.Preconditions;

public final class CommentsDataModule_ProvidesLikeApiFactory {
  private CommentsDataModule_ProvidesLikeApiFactory() {
  }

  public static LikeApi providesLikeApi() {
    return Preconditions.checkNotNullFromProvides(CommentsDataModule.INSTANCE.providesLikeApi());
  }
}
