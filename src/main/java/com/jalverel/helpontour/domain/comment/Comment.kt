package com.jalverel.helpontour.domain.comment

import com.jalverel.helpontour.domain.post.Author
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A comment on a post, or a reply to one (then [parentId] is set). */
@Serializable
data class Comment(
    val id: Long,
    @SerialName("post_id") val postId: Long,
    @SerialName("parent_id") val parentId: Long? = null,
    val body: String,
    val author: Author,
    @SerialName("likes_count") val likesCount: Int = 0,
    @SerialName("replies_count") val repliesCount: Int = 0,
    val liked: Boolean = false,
)
