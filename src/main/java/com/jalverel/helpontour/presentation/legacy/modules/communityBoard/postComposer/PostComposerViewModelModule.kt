/*
 * Builds the post-creation request the composer view model uses over a newly constructed PostApi,
 * and provides it within the ViewModel component.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.postComposer

import com.jalverel.helpontour.data.post.PostApi
import dagger.*
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/** Creates a community board post: text and an optional image. */
class CreatePostRequest(private val postApi: PostApi) {
    /**
     * Passes the body and optional image straight to PostApi.createPost and returns its result.
     */
    suspend operator fun invoke(body: String, image: ByteArray?) = postApi.createPost(body, image)
}

@Module
@InstallIn(ViewModelComponent::class)
object PostComposerViewModelModule {
    @Provides
    fun providesCreatePostRequest() = CreatePostRequest(PostApi())
}
