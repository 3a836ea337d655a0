/*
 * Provides one app-wide Is237GlobalApp, true only when the build flavor is exactly "global237".
 */
package com.jalverel.helpontour.domain.buildconfig

import com.jalverel.helpontour.BuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object BuildConfigModule {
    @Provides
    @Singleton
    fun providesIs237GlobalApp() = Is237GlobalApp(BuildConfig.FLAVOR == "global237")
}
