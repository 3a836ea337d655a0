package com.jalverel.helpontour.domain.post

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who wrote a post or comment. */
@Serializable
data class Author(
    val id: Long,
    val name: String,
    @SerialName("avatar_url") val avatarUrl: String? = null,
)

/** A post of the updates feed or the community board. */
@Serializable
data class Post(
    val id: Long,
    val body: String,
    @SerialName("image_url") val imageUrl: String? = null,
    val author: Author,
    @SerialName("likes_count") val likesCount: Int = 0,
    @SerialName("comments_count") val commentsCount: Int = 0,
    val liked: Boolean = false,
)
