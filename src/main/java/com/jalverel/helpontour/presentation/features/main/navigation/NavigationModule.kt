package com.jalverel.helpontour.presentation.features.main.navigation

import dagger.Module
import dagger.Provides

@Module
class NavigationModule {
    @Provides
    fun provideNavigator(): Navigator = Navigator()
}
