/*
 * Returns the fully qualified name of NotificationsSettingsViewModel as a plain string, so it must
 * follow any rename or move of that class.
 */
package com.jalverel.helpontour.presentation.features.main.notificationsSettings;

public final class NotificationsSettingsViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsViewModel";
  }
}
