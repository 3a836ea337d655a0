package com.jalverel.helpontour.data.achievements

import com.jalverel.helpontour.domain.achievement.Achievement
import com.jalverel.helpontour.domain.achievement.AchievementsRepository

class AchievementsRepositoryImpl(
    private val achievementsApi: AchievementsApi,
) : AchievementsRepository {
    override suspend fun getAchievements(): List<Achievement> = achievementsApi.getAchievements()
}
