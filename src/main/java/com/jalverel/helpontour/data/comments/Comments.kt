/*
 * Reads, posts and deletes post comments through the API. When the comment-likes feature flag is
 * on, it marks which fetched comments the user likes, using a second call to the like API. The
 * Hilt module makes both APIs and the repository app-wide singletons. The repository is the only
 * place the two APIs are joined. Sending and deleting go straight to the comments API without the
 * like step.
 */
package com.jalverel.helpontour.data.comments

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.like.LikeApi
import com.jalverel.helpontour.domain.comment.*
import com.jalverel.helpontour.domain.like.LikeTarget
import dagger.*
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.*
import javax.inject.Singleton

class CommentsApi {
    suspend fun getComments(postId: Long) = list(ApiClient.get("/api/v1/posts/$postId/comments"))

    suspend fun getReplies(commentId: Long) = list(ApiClient.get("/api/v1/comments/$commentId/replies"))

    /**
     * The result is the server's answer decoded into a Comment, not the values that were sent.
     */
    suspend fun sendComment(postId: Long, body: String, parentId: Long?, mentionIds: List<Long>): Comment =
        ApiClient.json.decodeFromJsonElement(Comment.serializer(), ApiClient.post("/api/v1/posts/$postId/comments", buildJsonObject {
            put("body", body)
            // A null parentId is written as JSON null rather than left out.
            put("parent_id", parentId)
            // Ids are written as JSON numbers, and an empty list still sends an empty array.
            putJsonArray("mention_ids") { mentionIds.forEach { add(JsonPrimitive(it)) } }
        }))

    suspend fun deleteComment(commentId: Long) {
        ApiClient.delete("/api/v1/comments/$commentId")
    }

    /**
     * Shared by comments and replies: the element must be a JSON array of comments, or decoding
     * throws.
     */
    private fun list(element: JsonElement) = ApiClient.json.decodeFromJsonElement(ListSerializer(Comment.serializer()), element)
}

@Module
@InstallIn(SingletonComponent::class)
object CommentsDataModule {
    @Provides
    @Singleton
    fun providesLikeApi() = LikeApi()

    @Provides
    @Singleton
    fun providesCommentsApi() = CommentsApi()

    @Provides
    @Singleton
    fun providesCommentsRepository(commentsApi: CommentsApi, likeApi: LikeApi, featureFlagsProvider: FeatureFlagsProvider): CommentsRepository =
        CommentsRepositoryImpl(commentsApi, likeApi, featureFlagsProvider)
}

class CommentsRepositoryImpl(
    private val commentsApi: CommentsApi,
    private val likeApi: LikeApi,
    private val featureFlagsProvider: FeatureFlagsProvider,
) : CommentsRepository {
    /**
     * Comments and replies both pass through withLikes, so they get the same like marking.
     */
    override suspend fun getComments(postId: Long) = withLikes(commentsApi.getComments(postId))

    override suspend fun getReplies(commentId: Long) = withLikes(commentsApi.getReplies(commentId))

    override suspend fun sendComment(postId: Long, body: String, parentId: Long?, mentionIds: List<Long>) =
        commentsApi.sendComment(postId, body, parentId, mentionIds)

    override suspend fun deleteComment(commentId: Long) = commentsApi.deleteComment(commentId)

    /** Marks the comments the user likes, while comment likes are on. */
    private suspend fun withLikes(comments: List<Comment>): List<Comment> {
        // With the flag off, comments come back as decoded and no like request is made.
        if (!featureFlagsProvider.isEnabled(FeatureFlagsProvider.COMMENT_LIKES)) return comments
        // One request covers all ids. Example: for comments 4, 7 and 9 with a liked set of {7},
        // only 7 gets liked = true.
        val liked = likeApi.likedIds(LikeTarget.COMMENT, comments.map { it.id })
        // Every comment's liked field is overwritten, so in the example 4 and 9 are set to false
        // whatever the comments response said.
        return comments.map { it.copy(liked = it.id in liked) }
    }
}
