/*
 * Likes or unlikes a post or comment through the repository and records the action with the events
 * tracker.
 */
package com.jalverel.helpontour.domain.like

import com.jalverel.helpontour.core.logging.EventsTracker

/** What can be liked, by its API path. */
enum class LikeTarget(val path: String) { POST("posts"), COMMENT("comments") }

interface LikeRepository {
    /** Likes or unlikes; returns the new likes count. */
    suspend fun setLiked(target: LikeTarget, id: Long, liked: Boolean): Int
}

class UpdateLikeStateUseCaseImpl(private val likeRepository: LikeRepository, private val eventsTracker: EventsTracker) {
    suspend operator fun invoke(target: LikeTarget, id: Long, liked: Boolean): Int =
        likeRepository.setLiked(target, id, liked).also {
            eventsTracker.trackEvent(if (liked) "like" else "unlike", mapOf("type" to target.path, "id" to id))
        }
}
