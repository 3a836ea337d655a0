/*
 * Decides whether the welcome page shows: true exactly while the stored welcomeShown flag is still
 * false.
 */
package com.jalverel.helpontour.domain.splash

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

/** The welcome page shows until the first sign-in or sign-up on this device. */
class ShouldShowWelcomeUseCaseImpl(private val localPreferencesDataSource: LocalPreferencesDataSource) {
    operator fun invoke() = !localPreferencesDataSource.welcomeShown
}
