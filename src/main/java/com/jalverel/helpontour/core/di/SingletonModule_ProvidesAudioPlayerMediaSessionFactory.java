/*
 * Builds an AudioPlayerMediaSession from a Context and a GetCurrentTrackNotificationInfoUseCase,
 * both fetched from providers when get is called and passed to SingletonModule's
 * providesAudioPlayerMediaSession. create wraps the two providers in a new factory, and the static
 * providesAudioPlayerMediaSession lets a caller that already holds both values build the session
 * directly.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;

import com.jalverel.helpontour.core.services.audioPlayer.mediaSession.AudioPlayerMediaSession;
import com.jalverel.helpontour.domain.audioPlayer.GetCurrentTrackNotificationInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesAudioPlayerMediaSessionFactory implements Factory<AudioPlayerMediaSession> {
  private final Provider<Context> contextProvider;

  private final Provider<GetCurrentTrackNotificationInfoUseCase> getCurrentTrackNotificationInfoUseCaseProvider;

  public SingletonModule_ProvidesAudioPlayerMediaSessionFactory(Provider<Context> contextProvider,
      Provider<GetCurrentTrackNotificationInfoUseCase> getCurrentTrackNotificationInfoUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getCurrentTrackNotificationInfoUseCaseProvider = getCurrentTrackNotificationInfoUseCaseProvider;
  }

  @Override
  public AudioPlayerMediaSession get() {
    // The context provider is resolved before the use-case provider; every get repeats both
    // lookups and a new module call.
    return providesAudioPlayerMediaSession(contextProvider.get(), getCurrentTrackNotificationInfoUseCaseProvider.get());
  }

  public static SingletonModule_ProvidesAudioPlayerMediaSessionFactory create(
      Provider<Context> contextProvider,
      Provider<GetCurrentTrackNotificationInfoUseCase> getCurrentTrackNotificationInfoUseCaseProvider) {
    return new SingletonModule_ProvidesAudioPlayerMediaSessionFactory(contextProvider, getCurrentTrackNotificationInfoUseCaseProvider);
  }

  public static AudioPlayerMediaSession providesAudioPlayerMediaSession(Context context,
      GetCurrentTrackNotificationInfoUseCase getCurrentTrackNotificationInfoUseCase) {
    // A null from the module is turned into an exception here, so callers never receive a null
    // session.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesAudioPlayerMediaSession(context, getCurrentTrackNotificationInfoUseCase));
  }
}
