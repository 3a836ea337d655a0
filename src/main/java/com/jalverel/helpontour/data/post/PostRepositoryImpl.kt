package com.jalverel.helpontour.data.post

import com.jalverel.helpontour.data.like.LikeApi
import com.jalverel.helpontour.domain.like.LikeTarget
import com.jalverel.helpontour.domain.post.Post
import com.jalverel.helpontour.domain.post.PostRepository

class PostRepositoryImpl(
    private val postApi: PostApi,
    private val likeApi: LikeApi,
) : PostRepository {
    /** The post, with the signed-in user's like read from the likes resource. */
    override suspend fun getPost(id: Long): Post {
        val post = postApi.getPost(id)
        return post.copy(liked = id in likeApi.likedIds(LikeTarget.POST, listOf(id)))
    }
}
