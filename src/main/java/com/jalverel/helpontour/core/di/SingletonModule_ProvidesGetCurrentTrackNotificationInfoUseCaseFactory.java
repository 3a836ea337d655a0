/*
 * Builds the GetCurrentTrackNotificationInfoUseCase on top of the given
 * AudioPlayerStateRepository, so that repository must exist first. A null result from
 * SingletonModule throws NullPointerException.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerStateRepository;
import com.jalverel.helpontour.domain.audioPlayer.GetCurrentTrackNotificationInfoUseCase;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesGetCurrentTrackNotificationInfoUseCaseFactory {
  public static GetCurrentTrackNotificationInfoUseCase providesGetCurrentTrackNotificationInfoUseCase(
      AudioPlayerStateRepository audioPlayerStateRepository) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesGetCurrentTrackNotificationInfoUseCase(audioPlayerStateRepository));
  }
}
