package com.jalverel.helpontour.data.notification

import com.jalverel.helpontour.domain.notification.NotificationRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.scopes.ViewModelScoped

@Module
abstract class NotificationDataModule {
    @Binds
    @ViewModelScoped
    abstract fun bindNotificationRepository(impl: NotificationRepositoryImpl): NotificationRepository

    companion object {
        @Provides
        fun providesNotificationApi(): NotificationApi = NotificationApiImpl()
    }
}
