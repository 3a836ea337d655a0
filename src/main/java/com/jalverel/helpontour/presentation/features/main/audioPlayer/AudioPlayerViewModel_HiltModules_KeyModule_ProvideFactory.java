/*
 * Returns the fully qualified class name of AudioPlayerViewModel as a plain string key.
 */
package com.jalverel.helpontour.presentation.features.main.audioPlayer;

public final class AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.main.audioPlayer.AudioPlayerViewModel";
  }
}
