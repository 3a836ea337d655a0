/*
 * Derives the e-mail verification requirement from the user kept in local preferences.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

/** True when the signed-in user must verify their e-mail address first (e.g. before buying a membership). */
interface UserRequireEmailVerificationUseCase {
    operator fun invoke(): Boolean
}

class UserRequireEmailVerificationUseCaseImpl(
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) : UserRequireEmailVerificationUseCase {
    /**
     * Only an explicit false counts, and no stored user gives false, so a signed-out caller is
     * never told to verify.
     */
    override fun invoke() = localPreferencesDataSource.user?.emailVerified == false
}
