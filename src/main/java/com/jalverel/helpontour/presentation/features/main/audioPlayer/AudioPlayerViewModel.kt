package com.jalverel.helpontour.presentation.features.main.audioPlayer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerState
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.audioPlayer.GetAudioPlayerStateUseCase
import com.jalverel.helpontour.domain.audioPlayer.GetAudioPlayerStateValueUseCase
import com.jalverel.helpontour.domain.audioPlayer.album.Album
import com.jalverel.helpontour.domain.audioPlayer.album.GetAlbumUseCase
import com.jalverel.helpontour.domain.audioPlayer.album.GetAlbumsUseCase
import com.jalverel.helpontour.domain.audioPlayer.album.PollSubscriberStatusUseCase
import com.jalverel.helpontour.domain.audioPlayer.album.Track
import com.jalverel.helpontour.domain.configuration.GetJoinMembershipUrlUseCase
import com.jalverel.helpontour.domain.configuration.audioPlayer.AudioPlayerConfig
import com.jalverel.helpontour.domain.configuration.audioPlayer.GetAudioPlayerConfigUseCase
import com.jalverel.helpontour.domain.user.IsSubscriberUserUseCase
import com.jalverel.helpontour.domain.user.RefreshUserUseCase
import com.jalverel.helpontour.presentation.features.main.audioPlayer.serviceActions.AudioPlayerServiceActionsHandlerUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class AudioPlayerUiState(
    val config: AudioPlayerConfig,
    val isSubscriber: Boolean,
    val player: AudioPlayerState,
    val albums: List<Album> = emptyList(),
    val album: Album? = null,
    val loading: Boolean = true,
    /** The members-only track a non-member tapped: the join offer is shown. */
    val lockedTrack: Track? = null,
    val checkingMembership: Boolean = false,
    val error: String? = null,
) {
    fun isLocked(track: Track) = track.membersOnly && !isSubscriber
}

/**
 * Albums, an album's tracks and the player controls. Members-only tracks are locked for a
 * non-subscriber, who is offered the join page; after that the subscriber status is polled.
 */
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
    private val mutableState = MutableStateFlow(
        AudioPlayerUiState(getAudioPlayerConfigUseCase(), isSubscriberUserUseCase(), getAudioPlayerStateValueUseCase())
    )
    val state: StateFlow<AudioPlayerUiState> = mutableState

    init {
        viewModelScope.launch(dispatcherProvider.main) {
            getAudioPlayerStateUseCase().collect { player -> mutableState.update { it.copy(player = player) } }
        }
        loadAlbums()
    }

    fun loadAlbums() = load { mutableState.update { it.copy(albums = getAlbumsUseCase(), album = null) } }

    fun openAlbum(id: Long) = load { mutableState.update { it.copy(album = getAlbumUseCase(id)) } }

    fun closeAlbum() = mutableState.update { it.copy(album = null, lockedTrack = null) }

    fun playTrack(track: Track) {
        val current = mutableState.value
        val album = current.album ?: return
        if (current.isLocked(track)) {
            if (!isUserSignedIn) {
                pendingActionRepository.save(Destination.AudioPlayer)
                navigator.navigate(Destination.SignIn)
            } else {
                mutableState.update { it.copy(lockedTrack = track) }
            }
            return
        }
        val queue = album.tracks.filterNot { current.isLocked(it) }
        audioPlayerServiceActionsHandlerUseCase.play(queue, queue.indexOf(track))
    }

    fun togglePlay() {
        val player = mutableState.value.player
        when {
            player.isPlaying -> audioPlayerServiceActionsHandlerUseCase.pause()
            player.currentTrack != null -> audioPlayerServiceActionsHandlerUseCase.resume()
        }
    }

    fun next() = audioPlayerServiceActionsHandlerUseCase.next()

    fun previous() = audioPlayerServiceActionsHandlerUseCase.previous()

    /** Opens the join page, then waits for the membership to show up on the server. */
    fun join() {
        navigator.navigate(Destination.ModalWeb(getJoinMembershipUrlUseCase()))
        mutableState.update { it.copy(checkingMembership = true) }
        viewModelScope.launch(dispatcherProvider.main) {
            val subscribed = withContext(dispatcherProvider.io) {
                val result = runCatching { pollSubscriberStatusUseCase() }.getOrDefault(false)
                runCatching { refreshUserUseCase() }.onFailure { handleLoggingUseCase.logError(it, "refresh after join") }
                result
            }
            handleLoggingUseCase.logInfo("membership poll ended", mapOf("subscribed" to subscribed))
            mutableState.update {
                it.copy(isSubscriber = isSubscriberUserUseCase(), checkingMembership = false, lockedTrack = if (subscribed) null else it.lockedTrack)
            }
        }
    }

    private fun load(block: suspend () -> Unit) {
        mutableState.update { it.copy(loading = true, error = null) }
        viewModelScope.launch(dispatcherProvider.main) {
            try {
                withContext(dispatcherProvider.io) { block() }
            } catch (t: Throwable) {
                if (t is kotlinx.coroutines.CancellationException) throw t
                if (!handleApiServerBusyErrorUseCase(t, Destination.AudioPlayer)) {
                    handleLoggingUseCase.logError(t, "audio player load")
                    mutableState.update { it.copy(error = t.message) }
                }
            } finally {
                mutableState.update { it.copy(loading = false) }
            }
        }
    }
}
