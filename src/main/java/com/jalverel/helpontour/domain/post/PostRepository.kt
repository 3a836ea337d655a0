package com.jalverel.helpontour.domain.post

interface PostRepository {
    /** The post with whether the signed-in user likes it. */
    suspend fun getPost(id: Long): Post
}
