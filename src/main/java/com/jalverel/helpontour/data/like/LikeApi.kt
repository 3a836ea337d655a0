package com.jalverel.helpontour.data.like

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.like.LikeTarget
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/** Likes of posts and comments: /api/v1/{posts|comments}/{id}/like and /api/v1/likes. */
class LikeApi {
    /** Which of [ids] the signed-in user likes. */
    suspend fun likedIds(target: LikeTarget, ids: List<Long>): Set<Long> {
        if (ids.isEmpty()) return emptySet()
        val answer = ApiClient.get("/api/v1/likes?type=${target.path}&ids=${ids.joinToString(",")}")
        return answer.jsonObject["liked"]?.jsonArray?.map { it.jsonPrimitive.long }.orEmpty().toSet()
    }

    /** Likes ([liked]) or unlikes; the server answers the new count. */
    suspend fun setLiked(target: LikeTarget, id: Long, liked: Boolean): Int {
        val path = "/api/v1/${target.path}/$id/like"
        val answer = if (liked) ApiClient.post(path) else ApiClient.delete(path)
        return answer.jsonObject["likes_count"]?.jsonPrimitive?.int ?: 0
    }
}
