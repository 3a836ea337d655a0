package com.jalverel.helpontour.domain.like

/** What can be liked: a post or a comment. */
enum class LikeTarget(val path: String) { POST("posts"), COMMENT("comments") }

interface LikeRepository {
    /** Likes or unlikes; returns the new likes count. */
    suspend fun setLiked(target: LikeTarget, id: Long, liked: Boolean): Int
}
