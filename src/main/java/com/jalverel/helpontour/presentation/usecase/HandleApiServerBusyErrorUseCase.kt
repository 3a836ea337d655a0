/*
 * Contract only: returnTo defaults to null, and HandleApiServerBusyErrorUseCaseImpl then picks the
 * return screen itself.
 */
package com.jalverel.helpontour.presentation.usecase

import com.jalverel.helpontour.presentation.features.main.navigation.Destination

/**
 * Called with an API error: when it is the server's busy answer the waiting room opens (and
 * [returnTo] is shown once admitted) and true is returned; otherwise false.
 */
interface HandleApiServerBusyErrorUseCase {
    suspend operator fun invoke(throwable: Throwable, returnTo: Destination? = null): Boolean
}
