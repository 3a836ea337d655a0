package com.jalverel.helpontour.domain.buildconfig

import com.jalverel.helpontour.BuildConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object BuildConfigModule {
    @Provides
    @Singleton
    fun providesIs237GlobalApp() = Is237GlobalApp(BuildConfig.FLAVOR == "global237")
}
