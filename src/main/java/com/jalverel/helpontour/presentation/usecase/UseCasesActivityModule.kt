/*
 * Registers AskForPermissionUseCase for activity-level injection; with no scope annotation, every
 * injection point receives a new instance.
 */
package com.jalverel.helpontour.presentation.usecase

import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object UseCasesActivityModule {
    @Provides
    fun provideAskForPermissionUseCase(): AskForPermissionUseCase = AskForPermissionUseCase()
}
