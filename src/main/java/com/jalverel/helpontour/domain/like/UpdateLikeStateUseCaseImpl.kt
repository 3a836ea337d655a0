package com.jalverel.helpontour.domain.like

import com.jalverel.helpontour.core.logging.EventsTracker

interface UpdateLikeStateUseCase {
    suspend operator fun invoke(target: LikeTarget, id: Long, liked: Boolean): Int
}

class UpdateLikeStateUseCaseImpl(
    private val likeRepository: LikeRepository,
    private val eventsTracker: EventsTracker,
) : UpdateLikeStateUseCase {
    override suspend fun invoke(target: LikeTarget, id: Long, liked: Boolean): Int {
        val count = likeRepository.setLiked(target, id, liked)
        eventsTracker.trackEvent(if (liked) "like" else "unlike", mapOf("type" to target.path, "id" to id))
        return count
    }
}
