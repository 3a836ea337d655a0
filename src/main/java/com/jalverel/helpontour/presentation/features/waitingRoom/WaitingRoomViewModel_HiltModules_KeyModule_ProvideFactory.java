package com.jalverel.helpontour.presentation.features.waitingRoom;

/**
 * Names WaitingRoomViewModel in Hilt's set of ViewModel keys.
 */
public final class WaitingRoomViewModel_HiltModules_KeyModule_ProvideFactory {
  private WaitingRoomViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomViewModel";
  }
}
