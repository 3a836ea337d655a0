/*
 * Static entry for the BlockApi provider that null-checks the module's result. The private
 * constructor means the class is never instantiated.
 */
package com.jalverel.helpontour.data.block;

import dagger.internal.Preconditions;

public final class BlockDataModule_Companion_ProvidesBlockApiFactory {
  private BlockDataModule_Companion_ProvidesBlockApiFactory() {
  }

  public static BlockApi providesBlockApi() {
    return Preconditions.checkNotNullFromProvides(BlockDataModule.Companion.providesBlockApi());
  }
}
