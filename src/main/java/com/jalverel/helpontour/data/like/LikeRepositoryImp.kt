package com.jalverel.helpontour.data.like

import com.jalverel.helpontour.domain.like.LikeRepository
import com.jalverel.helpontour.domain.like.LikeTarget

class LikeRepositoryImp(private val likeApi: LikeApi) : LikeRepository {
    override suspend fun setLiked(target: LikeTarget, id: Long, liked: Boolean): Int = likeApi.setLiked(target, id, liked)
}
