/*
 * Static entry that returns NotificationsSettingsApi straight from
 * NotificationsSettingsDataModule's companion provider.
 */
package com.jalverel.helpontour.data.notificationsSettings;

public final class NotificationsSettingsDataModule_Companion_ProvidesNotificationsSettingsApiFactory {
  public static NotificationsSettingsApi providesNotificationsSettingsApi() {
    return NotificationsSettingsDataModule.Companion.providesNotificationsSettingsApi();
  }
}
