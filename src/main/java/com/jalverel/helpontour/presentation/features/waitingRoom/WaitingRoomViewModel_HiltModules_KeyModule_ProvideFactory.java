/*
 * Returns WaitingRoomViewModel's fully qualified class name as a constant string key.
 */
package com.jalverel.helpontour.presentation.features.waitingRoom;

public final class WaitingRoomViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomViewModel";
  }
}
