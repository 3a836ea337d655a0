package com.jalverel.helpontour.data.comments

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.like.LikeApi
import com.jalverel.helpontour.domain.comment.Comment
import com.jalverel.helpontour.domain.comment.CommentsRepository
import com.jalverel.helpontour.domain.like.LikeTarget

class CommentsRepositoryImpl(
    private val commentsApi: CommentsApi,
    private val likeApi: LikeApi,
    private val featureFlagsProvider: FeatureFlagsProvider,
) : CommentsRepository {
    override suspend fun getComments(postId: Long): List<Comment> = withLikes(commentsApi.getComments(postId))

    override suspend fun getReplies(commentId: Long): List<Comment> = withLikes(commentsApi.getReplies(commentId))

    override suspend fun sendComment(postId: Long, body: String, parentId: Long?, mentionIds: List<Long>): Comment =
        commentsApi.sendComment(postId, body, parentId, mentionIds)

    override suspend fun deleteComment(commentId: Long) = commentsApi.deleteComment(commentId)

    /** Marks the comments the signed-in user likes (only while the comment likes flag is on). */
    private suspend fun withLikes(comments: List<Comment>): List<Comment> {
        if (!featureFlagsProvider.isEnabled(FeatureFlagsProvider.COMMENT_LIKES)) return comments
        val liked = likeApi.likedIds(LikeTarget.COMMENT, comments.map { it.id })
        return comments.map { it.copy(liked = it.id in liked) }
    }
}
