/*
 * Supplies PostPushNotificationsTokenUseCase by forwarding the user repository, local preferences
 * and dispatcher provider to SingletonModule, in the order its provider method takes them.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.core.coroutines.DispatcherProvider;
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource;
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase;
import com.jalverel.helpontour.domain.user.UserRepository;

public final class SingletonModule_ProvidesPostPushNotificationsTokenUseCaseFactory {
  public static PostPushNotificationsTokenUseCase providesPostPushNotificationsTokenUseCase(UserRepository userRepository, LocalPreferencesDataSource localPreferencesDataSource, DispatcherProvider dispatcherProvider) {
    // This method keeps no state, so each call yields whatever the module method returns for these
    // three arguments.
    return SingletonModule.INSTANCE.providesPostPushNotificationsTokenUseCase(userRepository, localPreferencesDataSource, dispatcherProvider);
  }
}
