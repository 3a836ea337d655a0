/*
 * Holds the audio player screen's state in one flow: configuration, subscriber flag, live player
 * state, albums, open album and join offer. Loads run on IO through load, which passes errors to
 * handleApiServerBusyErrorUseCase first and shows other errors as text. Playback goes to the
 * service actions handler. join opens the membership page and polls until the user is a
 * subscriber.
 */
package com.jalverel.helpontour.presentation.features.main.audioPlayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerState
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.audioPlayer.*
import com.jalverel.helpontour.domain.audioPlayer.album.*
import com.jalverel.helpontour.domain.configuration.GetJoinMembershipUrlUseCase
import com.jalverel.helpontour.domain.configuration.audioPlayer.*
import com.jalverel.helpontour.domain.user.*
import com.jalverel.helpontour.presentation.features.main.audioPlayer.serviceActions.AudioPlayerServiceActionsHandlerUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.*
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class AudioPlayerUiState(
    val config: AudioPlayerConfig,
    val isSubscriber: Boolean,
    val player: AudioPlayerState,
    val albums: List<Album> = emptyList(),
    val album: Album? = null,
    /** The members-only track a non-member tapped: the join offer shows. */
    val lockedTrack: Track? = null,
    val checkingMembership: Boolean = false,
    val error: String? = null,
) {
    /**
     * A members-only track is locked for a non-subscriber and open for a subscriber; other tracks
     * are never locked.
     */
    fun isLocked(track: Track) = track.membersOnly && !isSubscriber
}

class AudioPlayerViewModel(
    getAudioPlayerConfigUseCase: GetAudioPlayerConfigUseCase,
    private val isSubscriberUserUseCase: IsSubscriberUserUseCase,
    private val isUserSignedIn: Boolean,
    private val getAlbumsUseCase: GetAlbumsUseCase,
    private val getAlbumUseCase: GetAlbumUseCase,
    private val pollSubscriberStatusUseCase: PollSubscriberStatusUseCase,
    private val handleLoggingUseCase: HandleLoggingUseCase,
    private val audioPlayerServiceActionsHandlerUseCase: AudioPlayerServiceActionsHandlerUseCase,
    getAudioPlayerStateValueUseCase: GetAudioPlayerStateValueUseCase,
    getAudioPlayerStateUseCase: GetAudioPlayerStateUseCase,
    private val refreshUserUseCase: RefreshUserUseCase,
    private val getJoinMembershipUrlUseCase: GetJoinMembershipUrlUseCase,
    private val navigator: Navigator,
    private val dispatcherProvider: DispatcherProvider,
    private val handleApiServerBusyErrorUseCase: HandleApiServerBusyErrorUseCase,
    private val pendingActionRepository: PendingActionRepository,
) : ViewModel() {
    /**
     * The state is built synchronously from current values, so the first render needs no loading.
     */
    private val mutable = MutableStateFlow(
        AudioPlayerUiState(getAudioPlayerConfigUseCase(), isSubscriberUserUseCase(), getAudioPlayerStateValueUseCase())
    )
    val state: StateFlow<AudioPlayerUiState> = mutable

    init {
        launch { getAudioPlayerStateUseCase().collect { player -> mutable.update { it.copy(player = player) } } }
        load { mutable.update { it.copy(albums = getAlbumsUseCase()) } }
    }

    fun openAlbum(id: Long) = load { mutable.update { it.copy(album = getAlbumUseCase(id)) } }

    fun closeAlbum() = mutable.update { it.copy(album = null, lockedTrack = null) }

    fun playTrack(track: Track) {
        val current = mutable.value
        when {
            // The queue skips locked tracks and starts at the tapped track's position in it: for
            // tracks A, B (locked), C, tapping C plays [A, C] from index 1. album is non-null here
            // because track rows exist only while an album is open.
            !current.isLocked(track) -> current.album!!.tracks.filterNot(current::isLocked).let { audioPlayerServiceActionsHandlerUseCase.play(it, it.indexOf(track)) }
            // A signed-in non-member gets the join offer rather than playback.
            isUserSignedIn -> mutable.update { it.copy(lockedTrack = track) }
            else -> {
                // A signed-out user is sent to sign in, with the player saved as the destination
                // to return to.
                pendingActionRepository.save(Destination.AudioPlayer)
                navigator.navigate(Destination.SignIn)
            }
        }
    }

    fun togglePlay() = if (mutable.value.player.isPlaying) audioPlayerServiceActionsHandlerUseCase.pause() else audioPlayerServiceActionsHandlerUseCase.resume()

    fun next() = audioPlayerServiceActionsHandlerUseCase.next()

    fun previous() = audioPlayerServiceActionsHandlerUseCase.previous()

    /** Opens the join page, then polls until the server has the membership (or the poll gives up). */
    fun join() {
        navigator.navigate(Destination.ModalWeb(getJoinMembershipUrlUseCase()))
        mutable.update { it.copy(checkingMembership = true) }
        launch {
            withContext(dispatcherProvider.io) {
                // Poll failures are ignored and the refresh still runs; a refresh failure is
                // logged, and the subscriber flag below is read either way.
                runCatching { pollSubscriberStatusUseCase() }
                runCatching { refreshUserUseCase() }.onFailure { handleLoggingUseCase.logError(it) }
            }
            val subscriber = isSubscriberUserUseCase()
            // The locked track is cleared only when the user is now a subscriber; otherwise the
            // join offer stays.
            mutable.update { it.copy(isSubscriber = subscriber, checkingMembership = false, lockedTrack = it.lockedTrack.takeUnless { subscriber }) }
        }
    }

    private fun launch(block: suspend () -> Unit) = viewModelScope.launch(dispatcherProvider.main) { block() }

    private fun load(block: suspend () -> Unit) = launch {
        try {
            // The block updates state from the IO dispatcher; MutableStateFlow.update is atomic,
            // so that works from any thread.
            withContext(dispatcherProvider.io) { block() }
        } catch (t: Exception) {
            // When handleApiServerBusyErrorUseCase returns true, the error is neither logged nor
            // shown; otherwise it is logged and its message becomes the error text.
            if (!handleApiServerBusyErrorUseCase(t, Destination.AudioPlayer)) {
                handleLoggingUseCase.logError(t)
                mutable.update { it.copy(error = t.message) }
            }
        }
    }
}
