/*
 * Loads and creates posts through ApiClient, and fills in whether the signed-in user likes a
 * loaded post. createPost sends plain JSON without an image and a multipart upload with the body
 * as a form field with one; both answers decode as Post.
 */
package com.jalverel.helpontour.data.post

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.like.LikeApi
import com.jalverel.helpontour.domain.like.LikeTarget
import com.jalverel.helpontour.domain.post.*
import dagger.*
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import kotlinx.serialization.json.*

class PostApi {
    suspend fun getPost(id: Long): Post = ApiClient.json.decodeFromJsonElement(Post.serializer(), ApiClient.get("/api/v1/posts/$id"))

    /** A community board post; an image goes as the multipart field "image". */
    suspend fun createPost(body: String, image: ByteArray?): Post = ApiClient.json.decodeFromJsonElement(
        Post.serializer(),
        if (image == null) ApiClient.post("/api/v1/posts", buildJsonObject { put("body", body) })
        else ApiClient.upload("/api/v1/posts", "image", image, mapOf("body" to body)),
    )
}

@Module
@InstallIn(ViewModelComponent::class)
abstract class PostDataModule {
    companion object {
        @Provides
        fun providesPostApi() = PostApi()
    }
}

class PostRepositoryImpl(private val postApi: PostApi, private val likeApi: LikeApi) : PostRepository {
    /**
     * Asks LikeApi about this one id and copies the answer into liked; the two requests run in
     * turn, so a failing like lookup fails the whole call.
     */
    override suspend fun getPost(id: Long): Post =
        postApi.getPost(id).let { it.copy(liked = id in likeApi.likedIds(LikeTarget.POST, listOf(id))) }
}
