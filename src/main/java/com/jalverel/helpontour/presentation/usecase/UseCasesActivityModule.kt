package com.jalverel.helpontour.presentation.usecase

import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase
import dagger.Module
import dagger.Provides

@Module
object UseCasesActivityModule {
    @Provides
    fun provideAskForPermissionUseCase(): AskForPermissionUseCase = AskForPermissionUseCase()
}
