package com.jalverel.helpontour.data.post

import com.jalverel.helpontour.domain.post.PostRepository
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class PostDataModule {
    @Binds
    abstract fun bindPostRepository(impl: PostRepositoryImpl): PostRepository

    companion object {
        @Provides
        fun providesPostApi(): PostApi = PostApi()
    }
}
