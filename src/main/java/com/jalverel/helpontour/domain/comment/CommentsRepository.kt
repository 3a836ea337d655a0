package com.jalverel.helpontour.domain.comment

interface CommentsRepository {
    suspend fun getComments(postId: Long): List<Comment>
    suspend fun getReplies(commentId: Long): List<Comment>
    suspend fun sendComment(postId: Long, body: String, parentId: Long?, mentionIds: List<Long>): Comment
    suspend fun deleteComment(commentId: Long)
}
