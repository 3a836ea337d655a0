package com.jalverel.helpontour.data.notificationsSettings

import com.jalverel.helpontour.domain.notificationsSettings.NotificationsSettingsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.scopes.ViewModelScoped

@Module
abstract class NotificationsSettingsDataModule {
    @Binds
    @ViewModelScoped
    abstract fun bindNotificationsSettingsRepository(impl: NotificationsSettingsRepositoryImpl): NotificationsSettingsRepository

    companion object {
        @Provides
        fun providesNotificationsSettingsApi(): NotificationsSettingsApi = NotificationsSettingsApiImpl()
    }
}
