/*
 * Drives audio playback from intents sent to the service, with the shared state flow as the single
 * record of queue, index and playing flag. Each command changes both that state and the ExoPlayer
 * wrapper. start subscribes to the state so every change refreshes the media session and then the
 * foreground notification. The notification is removed when none can be built. start must run
 * before handle, so the end-of-track callback is set and state changes reach the notification.
 * release cancels that subscription and frees the player and the session.
 */
package com.jalverel.helpontour.core.services.audioPlayer.manager

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.services.audioPlayer.AudioPlayerService.Companion.INDEX
import com.jalverel.helpontour.core.services.audioPlayer.AudioPlayerService.Companion.TRACKS
import com.jalverel.helpontour.core.services.audioPlayer.exoPlayer.AudioSimpleExoPlayer
import com.jalverel.helpontour.core.services.audioPlayer.mediaSession.AudioPlayerMediaSession
import com.jalverel.helpontour.core.services.audioPlayer.notification.AudioPlayerNotification
import com.jalverel.helpontour.core.services.audioPlayer.state.*
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.audioPlayer.album.Track
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.update

interface AudioPlayerServiceManager {
    fun start(service: Service)
    fun handle(intent: Intent)
    fun release()
}

/**
 * Plays the queue of the shared state; each state change goes to the media session and the
 * foreground notification. Next on the last track does nothing; previous on the first replays it.
 */
class AudioPlayerServiceManagerImpl(
    private val audioPlayerStateRepository: AudioPlayerStateRepository,
    private val audioPlayerMediaSession: AudioPlayerMediaSession,
    private val audioPlayerNotification: AudioPlayerNotification,
    private val audioSimpleExoPlayer: AudioSimpleExoPlayer,
    dispatcherProvider: DispatcherProvider,
) : AudioPlayerServiceManager {
    private val scope = CoroutineScope(dispatcherProvider.main)
    private val state get() = audioPlayerStateRepository.state

    override fun start(service: Service) {
        // When a track ends, the next one plays if there is one. Otherwise only the playing flag
        // is cleared and the index stays on the last track. Example with 3 tracks: the end of
        // index 1 plays index 2, and the end of index 2 (the lastIndex) calls setPlaying(false).
        audioSimpleExoPlayer.onEnded = { state.value.run { if (index < tracks.lastIndex) play(tracks, index + 1) else setPlaying(false) } }
        scope.launch {
            // StateFlow delivers its current value first, so the notification matches the state as
            // soon as start runs. Equal consecutive states are not delivered twice.
            state.collect {
                audioPlayerMediaSession.update()
                val notification = audioPlayerNotification.build(audioPlayerMediaSession.token)
                // A null notification means there is no current track info to show. Leaving the
                // foreground state with REMOVE also takes the notification away.
                if (notification == null) service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                else service.startForeground(912, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            }
        }
    }

    override fun handle(intent: Intent) {
        // This snapshot is taken before the action runs, so next and previous step from the index
        // as it was.
        val (tracks, index) = state.value
        when (intent.action) {
            "play" -> play(ApiClient.json.decodeFromString(intent.getStringExtra(TRACKS)!!), intent.getIntExtra(INDEX, 0))
            "pause" -> setPlaying(false)
            "resume" -> if (index >= 0) setPlaying(true)
            "next" -> play(tracks, index + 1)
            "previous" -> play(tracks, maxOf(index - 1, 0))
            "stop" -> setPlaying(false).also { state.update { AudioPlayerState(artist = it.artist) } }
        }
    }

    private fun play(tracks: List<Track>, index: Int) {
        // Any index outside the queue, including -1 or one past the end, returns before the state
        // or the player changes.
        val track = tracks.getOrNull(index) ?: return
        // The state is set before the player starts loading, so the session and notification show
        // the new track at once.
        state.update { it.copy(tracks = tracks, index = index, isPlaying = true) }
        audioSimpleExoPlayer.play(track.url)
    }

    private fun setPlaying(playing: Boolean) {
        if (playing) audioSimpleExoPlayer.resume() else audioSimpleExoPlayer.pause()
        state.update { it.copy(isPlaying = playing) }
    }

    override fun release() {
        // Cancelling first stops further state changes from reaching the session and notification
        // while they are being released.
        scope.cancel()
        audioSimpleExoPlayer.release()
        audioPlayerMediaSession.release()
    }
}
