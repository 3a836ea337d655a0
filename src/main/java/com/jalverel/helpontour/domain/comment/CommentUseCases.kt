package com.jalverel.helpontour.domain.comment

interface GetCommentsUseCase {
    suspend operator fun invoke(postId: Long): List<Comment>
}

class GetCommentsUseCaseImpl(private val commentsRepository: CommentsRepository) : GetCommentsUseCase {
    override suspend fun invoke(postId: Long): List<Comment> = commentsRepository.getComments(postId)
}

interface GetRepliesUseCase {
    suspend operator fun invoke(commentId: Long): List<Comment>
}

class GetRepliesUseCaseImpl(private val commentsRepository: CommentsRepository) : GetRepliesUseCase {
    override suspend fun invoke(commentId: Long): List<Comment> = commentsRepository.getReplies(commentId)
}

interface SendCommentUseCase {
    /** Sends [body] (refused when blank) as a comment, or as a reply when [parentId] is set. */
    suspend operator fun invoke(postId: Long, body: String, parentId: Long? = null, mentionIds: List<Long> = emptyList()): Comment
}

class SendCommentUseCaseImpl(private val commentsRepository: CommentsRepository) : SendCommentUseCase {
    override suspend fun invoke(postId: Long, body: String, parentId: Long?, mentionIds: List<Long>): Comment {
        require(body.isNotBlank()) { "A comment can't be empty" }
        return commentsRepository.sendComment(postId, body.trim(), parentId, mentionIds)
    }
}

interface DeleteCommentUseCase {
    suspend operator fun invoke(commentId: Long)
}

class DeleteCommentUseCaseImpl(private val commentsRepository: CommentsRepository) : DeleteCommentUseCase {
    override suspend fun invoke(commentId: Long) = commentsRepository.deleteComment(commentId)
}
