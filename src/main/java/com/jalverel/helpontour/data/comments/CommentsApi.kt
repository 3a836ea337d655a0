package com.jalverel.helpontour.data.comments

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.comment.Comment
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** Comments of posts and their replies: /api/v1/posts/{id}/comments, /api/v1/comments/{id}. */
class CommentsApi {
    suspend fun getComments(postId: Long): List<Comment> = list(ApiClient.get("/api/v1/posts/$postId/comments"))

    suspend fun getReplies(commentId: Long): List<Comment> = list(ApiClient.get("/api/v1/comments/$commentId/replies"))

    suspend fun sendComment(postId: Long, body: String, parentId: Long?, mentionIds: List<Long>): Comment {
        val answer = ApiClient.post("/api/v1/posts/$postId/comments", buildJsonObject {
            put("body", body)
            put("parent_id", parentId)
            putJsonArray("mention_ids") { mentionIds.forEach { add(JsonPrimitive(it)) } }
        })
        return ApiClient.json.decodeFromJsonElement(Comment.serializer(), answer)
    }

    suspend fun deleteComment(commentId: Long) {
        ApiClient.delete("/api/v1/comments/$commentId")
    }

    private fun list(element: kotlinx.serialization.json.JsonElement): List<Comment> =
        ApiClient.json.decodeFromJsonElement(ListSerializer(Comment.serializer()), element)
}
