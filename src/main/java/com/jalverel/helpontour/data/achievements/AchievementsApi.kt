/*
 * Fetches the signed-in user's achievements from the API and decodes them into Achievement
 * objects. The repository passes them on unchanged.
 */
package com.jalverel.helpontour.data.achievements

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.achievement.Achievement
import com.jalverel.helpontour.domain.achievement.AchievementsRepository
import kotlinx.serialization.builtins.ListSerializer

interface AchievementsApi {
    suspend fun getAchievements(): List<Achievement>
}

class AchievementsApiImpl : AchievementsApi {
    /**
     * Decoding fails if the response is not a JSON array. An ApiError from a non-2xx status
     * reaches the caller unchanged.
     */
    override suspend fun getAchievements(): List<Achievement> =
        ApiClient.json.decodeFromJsonElement(ListSerializer(Achievement.serializer()), ApiClient.get("/api/v1/users/me/achievements"))
}

class AchievementsRepositoryImpl(private val achievementsApi: AchievementsApi) : AchievementsRepository {
    override suspend fun getAchievements() = achievementsApi.getAchievements()
}
