/*
 * Decides whether the loyalty program is available: the user must be signed in and the
 * LOYALTY_PROGRAM feature flag must be on.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

interface EnableLoyaltyProgramUseCase {
    operator fun invoke(): Boolean
}

class EnableLoyaltyProgramUseCaseImpl(
    private val sharedLocalPreferencesDataSource: LocalPreferencesDataSource,
    private val featureFlagsProvider: FeatureFlagsProvider,
) : EnableLoyaltyProgramUseCase {
    /**
     * The && short-circuits, so the flag is never consulted while signed out.
     */
    override fun invoke() =
        sharedLocalPreferencesDataSource.isSignedIn && featureFlagsProvider.isEnabled(FeatureFlagsProvider.LOYALTY_PROGRAM)
}
