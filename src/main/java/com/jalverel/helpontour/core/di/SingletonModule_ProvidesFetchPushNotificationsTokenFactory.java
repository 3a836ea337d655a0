package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.pushNotifications.FetchPushNotificationsTokenUseCase;

import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesFetchPushNotificationsTokenFactory {
  public static FetchPushNotificationsTokenUseCase providesFetchPushNotificationsToken() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesFetchPushNotificationsToken());
  }
}
