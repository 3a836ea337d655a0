/*
 * Returns the module's post-creation request through Dagger's null check, so a null from the
 * provider fails here and not later.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer;

import dagger.internal.Preconditions;

public final class PostComposerViewModelModule_ProvidesCreatePostRequestFactory {
  private PostComposerViewModelModule_ProvidesCreatePostRequestFactory() {
  }

  public static CreatePostRequest providesCreatePostRequest() {
    return Preconditions.checkNotNullFromProvides(PostComposerViewModelModule.INSTANCE.providesCreatePostRequest());
  }
}
