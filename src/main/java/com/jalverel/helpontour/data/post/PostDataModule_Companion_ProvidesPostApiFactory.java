/*
 * Static entry that returns the module's PostApi, with Dagger's Preconditions throwing if the
 * provider gives null.
 */
package com.jalverel.helpontour.data.post;

import dagger.internal.Preconditions;

public final class PostDataModule_Companion_ProvidesPostApiFactory {
  private PostDataModule_Companion_ProvidesPostApiFactory() {
  }

  public static PostApi providesPostApi() {
    return Preconditions.checkNotNullFromProvides(PostDataModule.Companion.providesPostApi());
  }
}
