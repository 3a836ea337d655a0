package com.jalverel.helpontour.domain.achievement

import kotlinx.serialization.Serializable

/** One achievement of the signed-in user: earned or still to earn. */
@Serializable
data class Achievement(
    val id: Long,
    val title: String,
    val description: String = "",
    val earned: Boolean = false,
)

interface AchievementsRepository {
    suspend fun getAchievements(): List<Achievement>
}
