package com.jalverel.helpontour.data.achievements

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.achievement.Achievement
import kotlinx.serialization.builtins.ListSerializer

/** GET /api/v1/users/me/achievements. */
class AchievementsApiImpl : AchievementsApi {
    override suspend fun getAchievements(): List<Achievement> =
        ApiClient.json.decodeFromJsonElement(ListSerializer(Achievement.serializer()), ApiClient.get(PATH))

    private companion object {
        const val PATH = "/api/v1/users/me/achievements"
    }
}
