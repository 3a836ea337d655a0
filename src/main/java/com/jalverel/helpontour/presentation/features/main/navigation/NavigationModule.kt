package com.jalverel.helpontour.presentation.features.main.navigation

import dagger.Module
import dagger.Provides

/** One Navigator per retained activity component (the component caches it). */
@Module
class NavigationModule {
    @Provides
    fun provideNavigator(): Navigator = Navigator()
}
