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
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Plays the queue in the shared state: the player plays the current track, and every state change
 * is shown by the media session and the notification (the service is in the foreground while a
 * track is loaded). Next on the last track and previous on the first do nothing; the end of the
 * last track stops playing.
 */
class AudioPlayerServiceManagerImpl(
    private val audioPlayerStateRepository: AudioPlayerStateRepository,
    private val audioPlayerMediaSession: AudioPlayerMediaSession,
    private val audioPlayerNotification: AudioPlayerNotification,
    private val audioSimpleExoPlayer: AudioSimpleExoPlayer,
    private val dispatcherProvider: DispatcherProvider,
) : AudioPlayerServiceManager {
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)
    private var service: Service? = null

    override fun start(service: Service) {
        this.service = service
        audioSimpleExoPlayer.onEnded = { if (state.hasNext) next() else audioPlayerStateRepository.update { it.copy(isPlaying = false) } }
        audioPlayerMediaSession.start(object : AudioPlayerMediaSession.Callbacks {
            override fun onPlay() = resume()
            override fun onPause() = pause()
            override fun onNext() = next()
            override fun onPrevious() = previous()
            override fun onStop() = stop()
        })
        scope.launch { audioPlayerStateRepository.state.collect { show() } }
    }

    private val state get() = audioPlayerStateRepository.state.value

    override fun play(tracks: List<Track>, index: Int) {
        val track = tracks.getOrNull(index) ?: return
        audioPlayerStateRepository.update { it.copy(tracks = tracks, index = index, isPlaying = true) }
        audioSimpleExoPlayer.play(track.url)
    }

    override fun pause() {
        if (state.currentTrack == null) return
        audioSimpleExoPlayer.pause()
        audioPlayerStateRepository.update { it.copy(isPlaying = false) }
    }

    override fun resume() {
        if (state.currentTrack == null) return
        audioSimpleExoPlayer.resume()
        audioPlayerStateRepository.update { it.copy(isPlaying = true) }
    }

    override fun next() {
        if (state.hasNext) play(state.tracks, state.index + 1)
    }

    override fun previous() {
        if (state.hasPrevious) play(state.tracks, state.index - 1)
    }

    override fun stop() {
        audioSimpleExoPlayer.stop()
        audioPlayerStateRepository.update { it.copy(tracks = emptyList(), index = -1, isPlaying = false) }
        service?.stopSelf()
    }

    override fun release() {
        scope.cancel()
        audioSimpleExoPlayer.release()
        audioPlayerMediaSession.release()
        service = null
    }

    private fun show() {
        val service = service ?: return
        audioPlayerMediaSession.update()
        val notification = audioPlayerNotification.build(audioPlayerMediaSession.token)
        if (notification == null) {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            service.startForeground(
                AudioPlayerNotification.NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        }
    }
}
