package com.jalverel.helpontour.presentation.legacy.modules.Profile

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

class UserRequireEmailVerificationUseCaseImpl(
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) : UserRequireEmailVerificationUseCase {
    override fun invoke(): Boolean = localPreferencesDataSource.user?.emailVerified == false
}
