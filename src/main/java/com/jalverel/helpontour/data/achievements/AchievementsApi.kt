package com.jalverel.helpontour.data.achievements

import com.jalverel.helpontour.domain.achievement.Achievement

interface AchievementsApi {
    suspend fun getAchievements(): List<Achievement>
}
