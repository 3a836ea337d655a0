/*
 * The view model starts loading as soon as it is created and exposes a nullable error for
 * SplashFragment's retry Snackbar. load fetches on the io dispatcher. If a fetch fails, it falls
 * back to a stored app configuration. route then picks the first screen and, for a signed-in user
 * only, replays a destination from PendingActionRepository.
 */
package com.jalverel.helpontour.presentation.features.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.configuration.GetAppConfigurationImpl
import com.jalverel.helpontour.domain.configuration.GetArtistConfigurationImpl
import com.jalverel.helpontour.domain.configuration.HandleBaseUrlOverrideUseCaseImpl
import com.jalverel.helpontour.domain.splash.ShouldShowWelcomeUseCaseImpl
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Loads the configurations, follows a base URL override, then opens main, welcome or sign-in. */
class SplashViewModel(
    private val getAppConfiguration: GetAppConfigurationImpl,
    private val getArtistConfiguration: GetArtistConfigurationImpl,
    private val isUserSignedIn: Boolean,
    private val handleBaseUrlOverride: HandleBaseUrlOverrideUseCaseImpl,
    private val dispatcherProvider: DispatcherProvider,
    private val shouldShowWelcome: ShouldShowWelcomeUseCaseImpl,
    private val navigator: Navigator,
    private val handleLoggingUseCase: HandleLoggingUseCase,
    private val handleApiServerBusyErrorUseCase: HandleApiServerBusyErrorUseCase,
    private val pendingActionRepository: PendingActionRepository,
) : ViewModel() {
    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    init {
        load()
    }

    fun load() {
        // Cleared first so that a retry failing with the same message emits again; StateFlow drops
        // an equal value, so without the null in between a repeated error would not show.
        _error.value = null
        viewModelScope.launch {
            val moved = try {
                withContext(dispatcherProvider.io) {
                    // handleBaseUrlOverride reports whether the base URL moved; if it did, the app
                    // configuration is fetched again, and the artist configuration is fetched
                    // after it either way.
                    handleBaseUrlOverride(getAppConfiguration()).also { moved ->
                        if (moved) getAppConfiguration()
                        getArtistConfiguration()
                    }
                }
            } catch (t: Throwable) {
                // When the busy-server handler reports the error as handled, this attempt ends
                // with neither an error nor routing.
                if (handleApiServerBusyErrorUseCase(t, Destination.Splash)) return@launch
                handleLoggingUseCase.logError(t, "Loading the configuration failed")
                // A configuration kept from an earlier start is good enough to go on with.
                if (getAppConfiguration.stored().isEmpty()) {
                    _error.value = t.message ?: t.toString()
                    return@launch
                }
                false
            }
            // A moved base URL counts as signed out; e.g. a signed-in user whose server moved goes
            // to Welcome or SignIn, not Home. After a failed load that fell back to stored data,
            // moved is false.
            route(signedIn = isUserSignedIn && !moved)
        }
    }

    private fun route(signedIn: Boolean) {
        val destination = when {
            signedIn -> Destination.Home
            shouldShowWelcome() -> Destination.Welcome
            else -> Destination.SignIn
        }
        navigator.navigate(destination, addToBackStack = false)
        // Only on a signed-in route, a saved destination (ProfileFragment saves Profile, for
        // example) is opened on top of Home.
        if (signedIn) pendingActionRepository.take()?.let { navigator.navigate(it) }
    }
}
