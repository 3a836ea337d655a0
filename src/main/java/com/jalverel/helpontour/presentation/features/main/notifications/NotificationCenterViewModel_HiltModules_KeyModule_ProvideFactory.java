/*
 * Returns the fully qualified name of NotificationCenterViewModel as a plain string, so that
 * string must change whenever the class is moved or renamed.
 */
package com.jalverel.helpontour.presentation.features.main.notifications;

public final class NotificationCenterViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterViewModel";
  }
}
