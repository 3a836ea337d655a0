/*
 * Builds the AudioPlayerStateRepository from the given Context through SingletonModule, throwing
 * NullPointerException rather than returning null; the caller decides which Context is passed.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;

import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerStateRepository;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesAudioPlayerStateRepositoryFactory {
  public static AudioPlayerStateRepository providesAudioPlayerStateRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesAudioPlayerStateRepository(context));
  }
}
