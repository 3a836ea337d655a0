package com.jalverel.helpontour.presentation.features.waitingRoom

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.domain.waitingRoom.GetWaitingRoomInfoUseCase
import com.jalverel.helpontour.domain.waitingRoom.config.GetWaitingRoomConfigUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.toDestination
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Polls the server's waiting room until it admits this app, then shows the screen the busy answer
 * interrupted ([Destination.WaitingRoom.returnTo]) or goes back. Gives up after the configured
 * number of polls; [retry] queues again.
 */
class WaitingRoomViewModel(
    getWaitingRoomConfigUseCase: GetWaitingRoomConfigUseCase,
    savedStateHandle: SavedStateHandle,
    private val getWaitingRoomInfoUseCase: GetWaitingRoomInfoUseCase,
    private val navigator: Navigator,
    private val cancelableMainScope: CancelableMainScope,
    private val dispatcherProvider: DispatcherProvider,
    private val handleLoggingUseCase: HandleLoggingUseCase,
) : ViewModel() {
    data class State(
        val title: String,
        val message: String,
        val position: Int? = null,
        val timedOut: Boolean = false,
    )

    private val config = getWaitingRoomConfigUseCase()
    private val returnTo: Destination? = savedStateHandle.get<Bundle>(Navigator.ARG_RETURN_TO)?.toDestination()

    private val _state = MutableStateFlow(State(config.title, config.message))
    val state: StateFlow<State> = _state

    private var polling: Job? = null

    init {
        poll()
    }

    fun retry() {
        _state.value = State(config.title, config.message)
        poll()
    }

    private fun poll() {
        polling?.cancel()
        polling = cancelableMainScope.launch {
            repeat(config.maxPolls) {
                val info = runCatching { withContext(dispatcherProvider.io) { getWaitingRoomInfoUseCase() } }
                    .onFailure { handleLoggingUseCase.logError(it, "Waiting room poll failed") }
                    .getOrNull()
                if (info?.admitted == true) {
                    handleLoggingUseCase.logInfo("Admitted from the waiting room", mapOf("returnTo" to returnTo.toString()))
                    admitted()
                    return@launch
                }
                if (info != null) _state.value = _state.value.copy(position = info.position)
                delay((info?.pollSeconds ?: config.pollSeconds) * 1000L)
            }
            _state.value = _state.value.copy(message = config.timeoutMessage, timedOut = true)
        }
    }

    /** A fresh copy of the interrupted screen replaces the screens (the waiting room too); without one, back. */
    private fun admitted() {
        val target = returnTo
        if (target == null) navigator.back() else navigator.navigate(target, addToBackStack = false)
    }

    override fun onCleared() {
        cancelableMainScope.cancel()
    }
}
