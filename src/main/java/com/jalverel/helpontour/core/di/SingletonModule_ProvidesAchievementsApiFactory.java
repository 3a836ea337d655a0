/*
 * Each call asks SingletonModule again for an AchievementsApi and returns it unchanged.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.achievements.AchievementsApi;

public final class SingletonModule_ProvidesAchievementsApiFactory {
  public static AchievementsApi providesAchievementsApi() {
    return SingletonModule.INSTANCE.providesAchievementsApi();
  }
}
