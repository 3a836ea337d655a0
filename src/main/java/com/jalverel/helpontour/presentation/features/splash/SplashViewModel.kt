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

/**
 * The start: loads the app and artist configuration, follows a base URL override, then opens the
 * main screen (signed in), the welcome page (first time) or the sign-in page.
 */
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
    data class State(val loading: Boolean = false, val error: String? = null, val destination: Destination? = null)

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state

    private var started = false

    /** Runs once per ViewModel (a re-created view does not start again). */
    fun start() {
        if (started) return
        started = true
        load()
    }

    fun retry() = load()

    private fun load() {
        _state.value = State(loading = true)
        viewModelScope.launch {
            val moved = try {
                withContext(dispatcherProvider.io) {
                    val moved = handleBaseUrlOverride(getAppConfiguration())
                    if (moved) getAppConfiguration()
                    getArtistConfiguration()
                    moved
                }
            } catch (t: Throwable) {
                if (handleApiServerBusyErrorUseCase(t, Destination.Splash)) {
                    _state.value = State()
                    return@launch
                }
                handleLoggingUseCase.logError(t, "Loading the configuration failed")
                // A configuration kept from an earlier start is good enough to go on with.
                if (getAppConfiguration.stored().isEmpty()) {
                    _state.value = State(error = t.message ?: "Could not load the app")
                    return@launch
                }
                false
            }
            route(signedIn = isUserSignedIn && !moved)
        }
    }

    private fun route(signedIn: Boolean) {
        val destination = when {
            signedIn -> Destination.Home
            shouldShowWelcome() -> Destination.Welcome
            else -> Destination.SignIn
        }
        handleLoggingUseCase.logInfo("Splash routes", mapOf("destination" to destination::class.java.simpleName))
        _state.value = State(destination = destination)
        navigator.navigate(destination, addToBackStack = false)
        if (signedIn) pendingActionRepository.take()?.let { navigator.navigate(it) }
    }
}
