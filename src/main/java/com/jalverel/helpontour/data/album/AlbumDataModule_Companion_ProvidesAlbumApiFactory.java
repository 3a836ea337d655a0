/*
 * Static entry that calls the module's companion provider for AlbumApi and fails the null check if
 * it returns null.
 */
package com.jalverel.helpontour.data.album;

import dagger.internal.Preconditions;

public final class AlbumDataModule_Companion_ProvidesAlbumApiFactory {
  public static AlbumApi providesAlbumApi() {
    return Preconditions.checkNotNullFromProvides(AlbumDataModule.Companion.providesAlbumApi());
  }
}
