package com.jalverel.helpontour.domain.achievement

interface GetAchievementsUseCase {
    suspend operator fun invoke(): List<Achievement>
}
