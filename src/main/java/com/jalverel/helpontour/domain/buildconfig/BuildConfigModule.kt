package com.jalverel.helpontour.domain.buildconfig

import com.jalverel.helpontour.BuildConfig
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object BuildConfigModule {
    const val GLOBAL_APP_FLAVOR = "global237"

    @Provides
    @Singleton
    fun providesIs237GlobalApp(): Is237GlobalApp = Is237GlobalApp(BuildConfig.FLAVOR == GLOBAL_APP_FLAVOR)
}
