/*
 * Gets the AudioSimpleExoPlayer from SingletonModule for the given Context; a null result raises
 * NullPointerException here rather than at first use.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;

import com.jalverel.helpontour.core.services.audioPlayer.exoPlayer.AudioSimpleExoPlayer;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesAudioSimpleExoPlayerFactory {
  public static AudioSimpleExoPlayer providesAudioSimpleExoPlayer(Context context) {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesAudioSimpleExoPlayer(context));
  }
}
