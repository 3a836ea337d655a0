/*
 * Provides one app-wide UserApi and one UserRepositoryImpl, both singletons, so every injection
 * point gets the same instances.
 */
package com.jalverel.helpontour.data.user

import com.jalverel.helpontour.data.core.SetCookieUseCase
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.user.UserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UserDataModule {
    @Provides
    @Singleton
    fun providesUserApi(setCookieUseCase: SetCookieUseCase) = UserApi(setCookieUseCase)

    @Provides
    @Singleton
    fun providesUserRepository(userApi: UserApi, preferences: LocalPreferencesDataSource): UserRepository =
        UserRepositoryImpl(userApi, preferences)
}
