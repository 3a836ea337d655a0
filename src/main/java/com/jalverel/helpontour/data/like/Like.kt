/*
 * Talks to the like endpoints. One call asks in a batch which ids are liked. The other POSTs to
 * like and DELETEs to unlike, and returns the server's new likes_count. The repository forwards
 * only that toggle.
 */
package com.jalverel.helpontour.data.like

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.like.*
import kotlinx.serialization.json.*

class LikeApi {
    /** Which of [ids] the signed-in user likes. */
    suspend fun likedIds(target: LikeTarget, ids: List<Long>): Set<Long> =
        if (ids.isEmpty()) emptySet()
        else ApiClient.get("/api/v1/likes?type=${target.path}&ids=${ids.joinToString(",")}")
            .jsonObject.getValue("liked").jsonArray.map { it.jsonPrimitive.long }.toSet()

    suspend fun setLiked(target: LikeTarget, id: Long, liked: Boolean): Int {
        val path = "/api/v1/${target.path}/$id/like"
        // Throws if the answer has no likes_count key, since getValue fails on a missing key.
        return (if (liked) ApiClient.post(path) else ApiClient.delete(path)).jsonObject.getValue("likes_count").jsonPrimitive.int
    }
}

class LikeRepositoryImp(private val likeApi: LikeApi) : LikeRepository {
    override suspend fun setLiked(target: LikeTarget, id: Long, liked: Boolean) = likeApi.setLiked(target, id, liked)
}
