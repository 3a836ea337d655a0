/*
 * Static entry that builds the comments repository from its three dependencies through the
 * module's provider and null-checks the result. Being a singleton comes from the module's
 * annotation, not from this method. Each call here makes a new repository.
 */
package com.jalverel.helpontour.data.comments;

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider;
import com.jalverel.helpontour.data.like.LikeApi;
import com.jalverel.helpontour.domain.comment.CommentsRepository;
import dagger.internal.Preconditions;

public final class CommentsDataModule_ProvidesCommentsRepositoryFactory {
  private CommentsDataModule_ProvidesCommentsRepositoryFactory() {
  }

  public static CommentsRepository providesCommentsRepository(CommentsApi commentsApi, LikeApi likeApi,
      FeatureFlagsProvider featureFlagsProvider) {
    return Preconditions.checkNotNullFromProvides(CommentsDataModule.INSTANCE.providesCommentsRepository(commentsApi, likeApi, featureFlagsProvider));
  }
}
