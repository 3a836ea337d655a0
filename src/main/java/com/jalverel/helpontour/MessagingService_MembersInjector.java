/*
 * Static setters, one per @Inject field of MessagingService. Each only assigns the given value to
 * the given instance, so calling one again replaces the earlier value and leaves the other field
 * as it was.
 */
package com.jalverel.helpontour;

import com.jalverel.helpontour.core.coroutines.CancelableMainScope;
import com.jalverel.helpontour.domain.pushNotifications.PostPushNotificationsTokenUseCase;

public final class MessagingService_MembersInjector {
  public static void injectPostPushNotificationsTokenUseCase(MessagingService instance,
      PostPushNotificationsTokenUseCase postPushNotificationsTokenUseCase) {
    instance.postPushNotificationsTokenUseCase = postPushNotificationsTokenUseCase;
  }

  public static void injectPostPushNotificationsTokenScope(MessagingService instance,
      CancelableMainScope postPushNotificationsTokenScope) {
    instance.postPushNotificationsTokenScope = postPushNotificationsTokenScope;
  }
}
