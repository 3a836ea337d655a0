/*
 * Provides a Navigator through Dagger, built with its no-argument constructor, from a module
 * installed in the activity-retained component.
 */
package com.jalverel.helpontour.presentation.features.main.navigation

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
class NavigationModule {
    @Provides
    fun provideNavigator(): Navigator = Navigator()
}
