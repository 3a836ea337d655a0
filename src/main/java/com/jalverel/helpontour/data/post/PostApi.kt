package com.jalverel.helpontour.data.post

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.post.Post
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The posts of the artist platform: /api/v1/posts. */
class PostApi {
    suspend fun getPost(id: Long): Post = ApiClient.json.decodeFromJsonElement(Post.serializer(), ApiClient.get("/api/v1/posts/$id"))

    /** A new community board post; the image (if any) goes as the multipart field "image". */
    suspend fun createPost(body: String, image: ByteArray?): Post {
        val answer = if (image == null) {
            ApiClient.post("/api/v1/posts", buildJsonObject { put("body", body) })
        } else {
            ApiClient.upload("/api/v1/posts", "image", image, mapOf("body" to body))
        }
        return ApiClient.json.decodeFromJsonElement(Post.serializer(), answer)
    }
}
