/*
 * Produces an AudioPlayerNotification by fetching a Context and a
 * GetCurrentTrackNotificationInfoUseCase from providers and forwarding them to SingletonModule's
 * providesAudioPlayerNotification. Its inputs match the media-session factory's, but the module
 * method it calls, and so the object it returns, differ. create builds the factory from providers;
 * the static method serves callers holding ready values.
 */
package com.jalverel.helpontour.core.di;

import android.content.Context;

import com.jalverel.helpontour.core.services.audioPlayer.notification.AudioPlayerNotification;
import com.jalverel.helpontour.domain.audioPlayer.GetCurrentTrackNotificationInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SingletonModule_ProvidesAudioPlayerNotificationFactory implements Factory<AudioPlayerNotification> {
  private final Provider<Context> contextProvider;

  private final Provider<GetCurrentTrackNotificationInfoUseCase> getCurrentTrackNotificationInfoUseCaseProvider;

  public SingletonModule_ProvidesAudioPlayerNotificationFactory(Provider<Context> contextProvider,
      Provider<GetCurrentTrackNotificationInfoUseCase> getCurrentTrackNotificationInfoUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getCurrentTrackNotificationInfoUseCaseProvider = getCurrentTrackNotificationInfoUseCaseProvider;
  }

  @Override
  public AudioPlayerNotification get() {
    // Nothing is stored between calls: each get resolves both providers and runs the module method
    // again.
    return providesAudioPlayerNotification(contextProvider.get(), getCurrentTrackNotificationInfoUseCaseProvider.get());
  }

  public static SingletonModule_ProvidesAudioPlayerNotificationFactory create(
      Provider<Context> contextProvider,
      Provider<GetCurrentTrackNotificationInfoUseCase> getCurrentTrackNotificationInfoUseCaseProvider) {
    return new SingletonModule_ProvidesAudioPlayerNotificationFactory(contextProvider, getCurrentTrackNotificationInfoUseCaseProvider);
  }

  public static AudioPlayerNotification providesAudioPlayerNotification(Context context,
      GetCurrentTrackNotificationInfoUseCase getCurrentTrackNotificationInfoUseCase) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws otherwise.
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesAudioPlayerNotification(context, getCurrentTrackNotificationInfoUseCase));
  }
}
