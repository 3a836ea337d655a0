package com.jalverel.helpontour.presentation.features.main.tour.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.configuration.tour.event.GetTourEventConfigUseCase
import com.jalverel.helpontour.domain.configuration.tour.event.TourEventConfig
import com.jalverel.helpontour.domain.tour.ClaimTourEventCodeUseCase
import com.jalverel.helpontour.domain.tour.GetTourEventUseCase
import com.jalverel.helpontour.domain.tour.TourEvent
import com.jalverel.helpontour.domain.tour.UpdateRsvpStateUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.usecase.CopyTextToClipboardUseCase
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One tour event: its details and the user's RSVP, RSVP on/off, claiming a code and copying it.
 * A signed-out user who asks to RSVP or claim is sent to sign in, and comes back here afterwards.
 */
class TourEventViewModel(
    getTourEventConfigUseCase: GetTourEventConfigUseCase,
    private val getTourEventUseCase: GetTourEventUseCase,
    private val claimTourEventCodeUseCase: ClaimTourEventCodeUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val copyTextToClipboardUseCase: CopyTextToClipboardUseCase,
    private val updateRsvpStateUseCase: UpdateRsvpStateUseCase,
    private val isUserSignedIn: Boolean,
    private val navigator: Navigator,
    private val dispatcherProvider: DispatcherProvider,
    private val handleApiServerBusyErrorUseCase: HandleApiServerBusyErrorUseCase,
    private val pendingActionRepository: PendingActionRepository,
) : ViewModel() {
    data class State(
        val config: TourEventConfig,
        val signedIn: Boolean,
        val loading: Boolean = true,
        val event: TourEvent? = null,
        val message: String? = null,
    )

    private val _state = MutableStateFlow(State(getTourEventConfigUseCase(), isUserSignedIn))
    val state: StateFlow<State> = _state

    private var eventId: Long = 0

    fun load(eventId: Long) {
        this.eventId = eventId
        request { getTourEventUseCase(eventId) }
    }

    fun toggleRsvp() {
        val going = _state.value.event?.rsvp != true
        whenSignedIn { request { updateRsvpStateUseCase(eventId, going) } }
    }

    fun claimCode() = whenSignedIn {
        val event = _state.value.event ?: return@whenSignedIn
        request { event.copy(claimedCode = claimTourEventCodeUseCase(eventId)) }
    }

    fun copyCode() {
        val code = _state.value.event?.claimedCode ?: return
        copyTextToClipboardUseCase(resourcesProvider.getString(R.string.tour_event_code_label), code)
        _state.value = _state.value.copy(message = resourcesProvider.getString(R.string.tour_event_code_copied))
    }

    private fun whenSignedIn(action: () -> Unit) {
        if (isUserSignedIn) return action()
        pendingActionRepository.save(Destination.TourEvent(eventId))
        _state.value = _state.value.copy(message = _state.value.config.signInMessage)
        navigator.navigate(Destination.SignIn)
    }

    /** Runs [call] on the io dispatcher and shows the event it answers, or its error. */
    private fun request(call: suspend () -> TourEvent) {
        _state.value = _state.value.copy(loading = true, message = null)
        viewModelScope.launch {
            val result = runCatching { withContext(dispatcherProvider.io) { call() } }
            result.onSuccess { _state.value = _state.value.copy(loading = false, event = it) }
            result.onFailure { error ->
                val busy = handleApiServerBusyErrorUseCase(error, Destination.TourEvent(eventId))
                val message = if (busy) null else error.message ?: resourcesProvider.getString(R.string.tour_event_error)
                _state.value = _state.value.copy(loading = false, message = message)
            }
        }
    }
}
