/*
 * Assembles an AudioPlayerServiceManager from five collaborators: an AudioPlayerStateRepository,
 * an AudioPlayerMediaSession, an AudioSimpleExoPlayer, an AudioPlayerNotification and a
 * DispatcherProvider. Each is held as a provider and resolved only when get runs, then all five go
 * to SingletonModule's providesAudioPlayerServiceManager. create wraps the providers in a new
 * factory, while the static method takes resolved values and applies the null check before
 * returning.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.core.services.audioPlayer.exoPlayer.AudioSimpleExoPlayer;
import com.jalverel.helpontour.core.services.audioPlayer.manager.AudioPlayerServiceManager;
import com.jalverel.helpontour.core.services.audioPlayer.mediaSession.AudioPlayerMediaSession;
import com.jalverel.helpontour.core.services.audioPlayer.notification.AudioPlayerNotification;
import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesAudioPlayerServiceManagerFactory implements Factory<AudioPlayerServiceManager> {
  private final Provider<AudioPlayerStateRepository> audioPlayerStateRepositoryProvider;

  private final Provider<AudioPlayerMediaSession> audioPlayerMediaSessionProvider;

  private final Provider<AudioSimpleExoPlayer> audioSimpleExoPlayerProvider;

  private final Provider<AudioPlayerNotification> audioPlayerNotificationProvider;

  /**
   * Named like the type it supplies, this field is a Provider of a DispatcherProvider, not the
   * dispatcher source itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public SingletonModule_ProvidesAudioPlayerServiceManagerFactory(
      Provider<AudioPlayerStateRepository> audioPlayerStateRepositoryProvider,
      Provider<AudioPlayerMediaSession> audioPlayerMediaSessionProvider,
      Provider<AudioSimpleExoPlayer> audioSimpleExoPlayerProvider,
      Provider<AudioPlayerNotification> audioPlayerNotificationProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.audioPlayerStateRepositoryProvider = audioPlayerStateRepositoryProvider;
    this.audioPlayerMediaSessionProvider = audioPlayerMediaSessionProvider;
    this.audioSimpleExoPlayerProvider = audioSimpleExoPlayerProvider;
    this.audioPlayerNotificationProvider = audioPlayerNotificationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AudioPlayerServiceManager get() {
    // Providers are resolved left to right: state repository, media session, player, notification,
    // dispatcher provider; a provider that throws stops the build before the module is called.
    return providesAudioPlayerServiceManager(audioPlayerStateRepositoryProvider.get(), audioPlayerMediaSessionProvider.get(), audioSimpleExoPlayerProvider.get(), audioPlayerNotificationProvider.get(), dispatcherProvider.get());
  }

  public static SingletonModule_ProvidesAudioPlayerServiceManagerFactory create(
      Provider<AudioPlayerStateRepository> audioPlayerStateRepositoryProvider,
      Provider<AudioPlayerMediaSession> audioPlayerMediaSessionProvider,
      Provider<AudioSimpleExoPlayer> audioSimpleExoPlayerProvider,
      Provider<AudioPlayerNotification> audioPlayerNotificationProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // create passes its arguments straight through, so the same five providers back every later
    // get.
    return new SingletonModule_ProvidesAudioPlayerServiceManagerFactory(audioPlayerStateRepositoryProvider, audioPlayerMediaSessionProvider, audioSimpleExoPlayerProvider, audioPlayerNotificationProvider, dispatcherProvider);
  }

  public static AudioPlayerServiceManager providesAudioPlayerServiceManager(
      AudioPlayerStateRepository audioPlayerStateRepository,
      AudioPlayerMediaSession audioPlayerMediaSession, AudioSimpleExoPlayer audioSimpleExoPlayer,
      AudioPlayerNotification audioPlayerNotification, DispatcherProvider dispatcherProvider) {
    // A null manager from the module raises an exception here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesAudioPlayerServiceManager(audioPlayerStateRepository, audioPlayerMediaSession, audioSimpleExoPlayer, audioPlayerNotification, dispatcherProvider));
  }
}
