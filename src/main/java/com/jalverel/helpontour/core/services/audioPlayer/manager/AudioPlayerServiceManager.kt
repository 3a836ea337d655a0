package com.jalverel.helpontour.core.services.audioPlayer.manager

import android.app.Service
import android.content.pm.ServiceInfo
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.services.audioPlayer.exoPlayer.AudioSimpleExoPlayer
import com.jalverel.helpontour.core.services.audioPlayer.mediaSession.AudioPlayerMediaSession
import com.jalverel.helpontour.core.services.audioPlayer.notification.AudioPlayerNotification
import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerStateRepository
import com.jalverel.helpontour.domain.audioPlayer.album.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

interface AudioPlayerServiceManager {
    fun start(service: Service)
    fun play(tracks: List<Track>, index: Int)
    fun pause()
    fun resume()
    fun next()
    fun previous()
    fun stop()
    fun release()
}

/**
 * Plays the queue of the shared state; every state change goes to the media session and the
 * foreground notification. Next on the last track and previous on the first do nothing.
 */
class AudioPlayerServiceManagerImpl(
    private val audioPlayerStateRepository: AudioPlayerStateRepository,
    private val audioPlayerMediaSession: AudioPlayerMediaSession,
    private val audioPlayerNotification: AudioPlayerNotification,
    private val audioSimpleExoPlayer: AudioSimpleExoPlayer,
    dispatcherProvider: DispatcherProvider,
) : AudioPlayerServiceManager {
    private val scope = CoroutineScope(dispatcherProvider.main)
    private val state get() = audioPlayerStateRepository.state.value

    override fun start(service: Service) {
        audioSimpleExoPlayer.onEnded = { if (state.index < state.tracks.lastIndex) next() else setPlaying(false) }
        scope.launch {
            audioPlayerStateRepository.state.collect {
                audioPlayerMediaSession.update()
                val notification = audioPlayerNotification.build(audioPlayerMediaSession.token)
                if (notification == null) service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                else service.startForeground(ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            }
        }
    }

    override fun play(tracks: List<Track>, index: Int) {
        val track = tracks.getOrNull(index) ?: return
        audioPlayerStateRepository.state.update { it.copy(tracks = tracks, index = index, isPlaying = true) }
        audioSimpleExoPlayer.play(track.url)
    }

    private fun setPlaying(playing: Boolean) = audioPlayerStateRepository.state.update { it.copy(isPlaying = playing) }

    override fun pause() {
        audioSimpleExoPlayer.pause()
        setPlaying(false)
    }

    override fun resume() {
        if (state.currentTrack == null) return
        audioSimpleExoPlayer.resume()
        setPlaying(true)
    }

    override fun next() = play(state.tracks, state.index + 1)

    override fun previous() {
        if (state.index > 0) play(state.tracks, state.index - 1)
    }

    override fun stop() {
        audioSimpleExoPlayer.pause()
        audioPlayerStateRepository.state.update { it.copy(tracks = emptyList(), index = -1, isPlaying = false) }
    }

    override fun release() {
        scope.cancel()
        audioSimpleExoPlayer.release()
        audioPlayerMediaSession.release()
    }

    private companion object {
        const val ID = 912
    }
}
