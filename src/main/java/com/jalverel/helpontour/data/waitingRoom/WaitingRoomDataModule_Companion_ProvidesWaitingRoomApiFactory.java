package com.jalverel.helpontour.data.waitingRoom;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

import dagger.internal.Preconditions;

/**
 * Supplies WaitingRoomApi by delegating to WaitingRoomDataModule's companion.
 */
public final class WaitingRoomDataModule_Companion_ProvidesWaitingRoomApiFactory {
  private WaitingRoomDataModule_Companion_ProvidesWaitingRoomApiFactory() {
  }

  public static WaitingRoomApi providesWaitingRoomApi(
      LocalPreferencesDataSource localPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(WaitingRoomDataModule.Companion.providesWaitingRoomApi(localPreferencesDataSource));
  }
}
