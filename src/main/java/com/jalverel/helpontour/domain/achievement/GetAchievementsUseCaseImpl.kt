package com.jalverel.helpontour.domain.achievement

class GetAchievementsUseCaseImpl(
    private val achievementsRepository: AchievementsRepository,
) : GetAchievementsUseCase {
    override suspend fun invoke(): List<Achievement> = achievementsRepository.getAchievements()
}
