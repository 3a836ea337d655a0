/*
 * WaitingRoomViewModel runs one polling loop in the shared CancelableMainScope. The loop fetches
 * waiting-room info on the io dispatcher and publishes the position, or a timeout, through state.
 * WaitingRoomFragment shows the configured title and messages and redraws on every state change.
 * Once polling has timed out, it also offers a retry button.
 */
package com.jalverel.helpontour.presentation.features.waitingRoom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.domain.waitingRoom.GetWaitingRoomInfoUseCase
import com.jalverel.helpontour.domain.waitingRoom.config.GetWaitingRoomConfigUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.toDestination
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Polls the waiting room until admitted, then shows the interrupted screen afresh (or goes back); gives up after max_polls. */
class WaitingRoomViewModel(
    getWaitingRoomConfigUseCase: GetWaitingRoomConfigUseCase,
    savedStateHandle: SavedStateHandle,
    private val getWaitingRoomInfoUseCase: GetWaitingRoomInfoUseCase,
    private val navigator: Navigator,
    private val cancelableMainScope: CancelableMainScope,
    private val dispatcherProvider: DispatcherProvider,
    private val handleLoggingUseCase: HandleLoggingUseCase,
) : ViewModel() {
    /**
     * position stays null until a poll returns info; timedOut is set only after every poll ran
     * without admission.
     */
    data class State(val position: Int? = null, val timedOut: Boolean = false)

    val config = getWaitingRoomConfigUseCase()
    /**
     * Null when the argument is absent; admission then goes back instead.
     */
    private val returnTo = savedStateHandle.get<Bundle>(Navigator.ARG_RETURN_TO)?.toDestination()
    val state = MutableStateFlow(State())

    init {
        retry()
    }

    fun retry() {
        // Cancels the scope's earlier loop and resets the state, so a retry starts with no
        // position and no timeout.
        cancelableMainScope.cancel()
        state.value = State()
        cancelableMainScope.launch {
            repeat(config.maxPolls) {
                // A failed poll is logged and treated as no info: the shown position stays as it
                // was, and the next poll waits the default 5 seconds.
                val info = try {
                    withContext(dispatcherProvider.io) { getWaitingRoomInfoUseCase() }
                } catch (t: Throwable) {
                    handleLoggingUseCase.logError(t, "Waiting room poll failed")
                    null
                }
                if (info?.admitted == true) {
                    // Admission replaces the waiting room with the interrupted screen, not added
                    // to the back stack, or goes back when no screen was given.
                    returnTo?.let { navigator.navigate(it, addToBackStack = false) } ?: navigator.back()
                    return@launch
                }
                info?.let { state.value = State(it.position) }
                // pollSeconds is in seconds, so 3 waits 3000 ms and no info waits 5000 ms; e.g.
                // with maxPolls 4 and no info, timedOut comes after about 20 seconds.
                delay((info?.pollSeconds ?: 5) * 1000L)
            }
            // copy keeps the last position beside the timeout message.
            state.value = state.value.copy(timedOut = true)
        }
    }

    override fun onCleared() = cancelableMainScope.cancel()
}

class WaitingRoomFragment : HiltFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_waiting_room, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this)[WaitingRoomViewModel::class.java]
        val message = view.findViewById<TextView>(R.id.waiting_room_message)
        val position = view.findViewById<TextView>(R.id.waiting_room_position)
        val retry = view.findViewById<Button>(R.id.waiting_room_retry)
        view.findViewById<TextView>(R.id.waiting_room_title).text = viewModel.config.title
        retry.setOnClickListener { viewModel.retry() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect {
                // The timeout message replaces the normal one only while timedOut; a null position
                // clears the position text.
                message.text = if (it.timedOut) viewModel.config.timeoutMessage else viewModel.config.message
                position.text = it.position?.let { p -> getString(R.string.waiting_room_position, p) }
                // Retry is offered only after a timeout, since the loop retries on its own while
                // polling.
                retry.visibility = if (it.timedOut) View.VISIBLE else View.GONE
            }
        }
    }
}
