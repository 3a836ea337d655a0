/*
 * Defines a post with its author and like state, and fetches one post by id through
 * PostRepository.
 */
package com.jalverel.helpontour.domain.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Author(val id: Long, val name: String)

/**
 * A response without likes_count or liked gives 0 and false.
 */
@Serializable
data class Post(
    val id: Long,
    val body: String,
    val author: Author,
    @SerialName("likes_count") val likesCount: Int = 0,
    val liked: Boolean = false,
)

interface PostRepository {
    suspend fun getPost(id: Long): Post
}

class GetPostUseCaseImpl(private val postRepository: PostRepository) {
    suspend operator fun invoke(id: Long) = postRepository.getPost(id)
}
