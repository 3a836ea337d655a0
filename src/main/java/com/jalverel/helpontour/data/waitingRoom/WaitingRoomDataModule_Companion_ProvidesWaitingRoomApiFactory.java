/*
 * Static entry that builds WaitingRoomApi on the given preferences through the module's companion
 * provider; Dagger's Preconditions throws if it returns null.
 */
package com.jalverel.helpontour.data.waitingRoom;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import dagger.internal.Preconditions;

public final class WaitingRoomDataModule_Companion_ProvidesWaitingRoomApiFactory {
  public static WaitingRoomApi providesWaitingRoomApi(
      LocalPreferencesDataSource localPreferencesDataSource) {
    return Preconditions.checkNotNullFromProvides(WaitingRoomDataModule.Companion.providesWaitingRoomApi(localPreferencesDataSource));
  }
}
