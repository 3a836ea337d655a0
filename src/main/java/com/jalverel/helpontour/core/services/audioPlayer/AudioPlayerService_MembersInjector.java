/*
 * Sets AudioPlayerService's injected manager field directly, which requires that field to be
 * reachable from this package.
 */
package com.jalverel.helpontour.core.services.audioPlayer;

import com.jalverel.helpontour.core.services.audioPlayer.manager.AudioPlayerServiceManager;

public final class AudioPlayerService_MembersInjector {
  public static void injectAudioPlayerServiceManager(AudioPlayerService instance,
      AudioPlayerServiceManager audioPlayerServiceManager) {
    instance.audioPlayerServiceManager = audioPlayerServiceManager;
  }
}
