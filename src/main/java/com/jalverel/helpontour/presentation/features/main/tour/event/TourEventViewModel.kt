/*
 * Loads a tour event and applies RSVP and code-claim changes to it. Each request runs on the io
 * dispatcher and returns the updated event. The id given to load is kept for later calls, and
 * actions that need a signed-in user go through signedIn. A successful request replaces the whole
 * state, while a failure keeps the event and sets only the message.
 */
package com.jalverel.helpontour.presentation.features.main.tour.event

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.configuration.tour.event.GetTourEventConfigUseCaseImpl
import com.jalverel.helpontour.domain.tour.*
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.usecase.CopyTextToClipboardUseCase
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A signed-out user who asks to RSVP or claim signs in first and comes back here. */
class TourEventViewModel(
    getTourEventConfigUseCase: GetTourEventConfigUseCaseImpl,
    private val getTourEventUseCase: GetTourEventUseCaseImpl,
    private val claimTourEventCodeUseCase: ClaimTourEventCodeUseCaseImpl,
    private val resourcesProvider: ResourcesProvider,
    private val copyTextToClipboardUseCase: CopyTextToClipboardUseCase,
    private val updateRsvpStateUseCase: UpdateRsvpStateUseCaseImpl,
    private val isUserSignedIn: Boolean,
    private val navigator: Navigator,
    private val dispatcherProvider: DispatcherProvider,
    private val handleApiServerBusyErrorUseCase: HandleApiServerBusyErrorUseCase,
    private val pendingActionRepository: PendingActionRepository,
) : ViewModel() {
    data class State(val event: TourEvent? = null, val status: String = "", val message: String = "")

    private val config = getTourEventConfigUseCase()
    val state = MutableStateFlow(State())
    /**
     * This stays 0 until load runs, and every later request uses whatever id is stored here.
     */
    private var eventId = 0L

    fun load(eventId: Long) {
        this.eventId = eventId
        request { getTourEventUseCase(eventId) }
    }

    /**
     * Asks for the opposite of the current RSVP; for example, an event with rsvp true sends false.
     */
    fun toggleRsvp() = signedIn { updateRsvpStateUseCase(eventId, !it.rsvp) }

    fun claimOrCopyCode() {
        // With no claimed code yet, this claims one and stores it on a copy of the event; once a
        // code exists, a tap copies it instead.
        val code = state.value.event?.claimedCode ?: return signedIn { it.copy(claimedCode = claimTourEventCodeUseCase(eventId)) }
        copyTextToClipboardUseCase(code)
    }

    private fun signedIn(action: suspend (TourEvent) -> TourEvent) {
        // Does nothing until an event has loaded.
        val event = state.value.event ?: return
        // isUserSignedIn is fixed when the view model is built, so signing in elsewhere does not
        // change it for this instance.
        if (!isUserSignedIn) {
            // The pending destination carries this event id, so sign-in can return to the same
            // event.
            pendingActionRepository.save(Destination.TourEvent(eventId))
            return navigator.navigate(Destination.SignIn)
        }
        request { action(event) }
    }

    private fun request(call: suspend () -> TourEvent) = viewModelScope.launch {
        runCatching { withContext(dispatcherProvider.io) { call() } }.onSuccess {
            // The new State resets the message to empty. The status is the sign-in text when the
            // user is signed out, otherwise the RSVP on or off text.
            state.value = State(it, if (!isUserSignedIn) config.signIn else if (it.rsvp) config.rsvpOn else config.rsvpOff)
        }.onFailure {
            // When the server-busy handler takes the failure, the message stays as it was.
            if (!handleApiServerBusyErrorUseCase(it, Destination.TourEvent(eventId))) {
                state.value = state.value.copy(message = it.message ?: resourcesProvider.getString(R.string.tour_error))
            }
        }
    }
}
