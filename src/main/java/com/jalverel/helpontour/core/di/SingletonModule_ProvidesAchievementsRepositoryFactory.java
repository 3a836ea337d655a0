/*
 * Passes the given AchievementsApi straight to SingletonModule.providesAchievementsRepository and
 * returns its result unchanged, so the caller must build the API first.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.achievements.AchievementsApi;
import com.jalverel.helpontour.domain.achievement.AchievementsRepository;

public final class SingletonModule_ProvidesAchievementsRepositoryFactory {
  public static AchievementsRepository providesAchievementsRepository(
      AchievementsApi achievementsApi) {
    return SingletonModule.INSTANCE.providesAchievementsRepository(achievementsApi);
  }
}
