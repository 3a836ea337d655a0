/*
 * Static entry that returns NotificationApi straight from NotificationDataModule's companion
 * provider.
 */
package com.jalverel.helpontour.data.notification;

public final class NotificationDataModule_Companion_ProvidesNotificationApiFactory {
  public static NotificationApi providesNotificationApi() {
    return NotificationDataModule.Companion.providesNotificationApi();
  }
}
