/*
 * Takes no inputs and returns SingletonModule's FetchPushNotificationsTokenUseCase unchanged.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.pushNotifications.FetchPushNotificationsTokenUseCase;

public final class SingletonModule_ProvidesFetchPushNotificationsTokenFactory {
  public static FetchPushNotificationsTokenUseCase providesFetchPushNotificationsToken() {
    return SingletonModule.INSTANCE.providesFetchPushNotificationsToken();
  }
}
