/*
 * Sets the fragment's localPreferencesDataSource field directly; this must happen before
 * onViewCreated reads that lateinit field.
 */
package com.jalverel.helpontour.presentation.features.main.audioPlayer;

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;

public final class AudioPlayerFragment_MembersInjector {
  public static void injectLocalPreferencesDataSource(AudioPlayerFragment instance,
      LocalPreferencesDataSource localPreferencesDataSource) {
    instance.localPreferencesDataSource = localPreferencesDataSource;
  }
}
