package com.jalverel.helpontour.data.comments

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.like.LikeApi
import com.jalverel.helpontour.domain.comment.CommentsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object CommentsDataModule {
    @Provides
    @Singleton
    fun providesLikeApi(): LikeApi = LikeApi()

    @Provides
    @Singleton
    fun providesCommentsApi(): CommentsApi = CommentsApi()

    @Provides
    @Singleton
    fun providesCommentsRepository(
        commentsApi: CommentsApi,
        likeApi: LikeApi,
        featureFlagsProvider: FeatureFlagsProvider,
    ): CommentsRepository = CommentsRepositoryImpl(commentsApi, likeApi, featureFlagsProvider)
}
