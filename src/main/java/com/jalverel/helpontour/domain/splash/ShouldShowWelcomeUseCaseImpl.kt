package com.jalverel.helpontour.domain.splash

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

/** The welcome page is shown until the person has once signed in or up on this device. */
class ShouldShowWelcomeUseCaseImpl(private val localPreferencesDataSource: LocalPreferencesDataSource) {
    operator fun invoke(): Boolean = !localPreferencesDataSource.welcomeShown
}
