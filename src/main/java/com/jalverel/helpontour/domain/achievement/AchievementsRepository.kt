/*
 * Defines the serializable achievement, the repository that lists achievements, and a use case
 * that forwards to it unchanged. A missing description decodes as empty and a missing earned flag
 * as false.
 */
package com.jalverel.helpontour.domain.achievement

import kotlinx.serialization.Serializable

@Serializable
data class Achievement(val id: Long, val title: String, val description: String = "", val earned: Boolean = false)

interface AchievementsRepository {
    suspend fun getAchievements(): List<Achievement>
}

interface GetAchievementsUseCase {
    suspend operator fun invoke(): List<Achievement>
}

class GetAchievementsUseCaseImpl(private val achievementsRepository: AchievementsRepository) : GetAchievementsUseCase {
    override suspend fun invoke() = achievementsRepository.getAchievements()
}
