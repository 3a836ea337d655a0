/*
 * Defines the serializable comment, the repository for listing, sending and deleting comments, and
 * use cases that forward to it. Only sending changes its input: the body is trimmed of surrounding
 * whitespace first. Counts default to 0 and liked to false when absent.
 */
package com.jalverel.helpontour.domain.comment

import com.jalverel.helpontour.domain.post.Author
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A comment on a post, or a reply to one ([parentId] set). */
@Serializable
data class Comment(
    val id: Long,
    @SerialName("parent_id") val parentId: Long? = null,
    val body: String,
    val author: Author,
    @SerialName("likes_count") val likesCount: Int = 0,
    @SerialName("replies_count") val repliesCount: Int = 0,
    val liked: Boolean = false,
)

interface CommentsRepository {
    suspend fun getComments(postId: Long): List<Comment>
    suspend fun getReplies(commentId: Long): List<Comment>
    /**
     * A null parentId makes a top-level comment, matching how Comment marks replies.
     */
    suspend fun sendComment(postId: Long, body: String, parentId: Long?, mentionIds: List<Long>): Comment
    suspend fun deleteComment(commentId: Long)
}

class GetCommentsUseCaseImpl(private val commentsRepository: CommentsRepository) {
    suspend operator fun invoke(postId: Long) = commentsRepository.getComments(postId)
}

class GetRepliesUseCaseImpl(private val commentsRepository: CommentsRepository) {
    suspend operator fun invoke(commentId: Long) = commentsRepository.getReplies(commentId)
}

class SendCommentUseCaseImpl(private val commentsRepository: CommentsRepository) {
    suspend operator fun invoke(postId: Long, body: String, parentId: Long?, mentionIds: List<Long>) =
        commentsRepository.sendComment(postId, body.trim(), parentId, mentionIds)
}

class DeleteCommentUseCaseImpl(private val commentsRepository: CommentsRepository) {
    suspend operator fun invoke(commentId: Long) = commentsRepository.deleteComment(commentId)
}
