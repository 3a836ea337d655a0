package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.pushNotifications.FetchPushNotificationsTokenUseCase;

import dagger.internal.Preconditions;

/**
 * A new FetchPushNotificationsTokenUseCase on every call.
 */
public final class SingletonModule_ProvidesFetchPushNotificationsTokenFactory {
  private SingletonModule_ProvidesFetchPushNotificationsTokenFactory() {
  }

  public static FetchPushNotificationsTokenUseCase providesFetchPushNotificationsToken() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesFetchPushNotificationsToken());
  }
}
