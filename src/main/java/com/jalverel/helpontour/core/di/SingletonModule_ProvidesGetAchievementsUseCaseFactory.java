/*
 * Wraps the given AchievementsRepository into the GetAchievementsUseCase through SingletonModule
 * and returns the module's result unchanged.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.domain.achievement.AchievementsRepository;
import com.jalverel.helpontour.domain.achievement.GetAchievementsUseCase;

public final class SingletonModule_ProvidesGetAchievementsUseCaseFactory {
  public static GetAchievementsUseCase providesGetAchievementsUseCase(
      AchievementsRepository achievementsRepository) {
    return SingletonModule.INSTANCE.providesGetAchievementsUseCase(achievementsRepository);
  }
}
