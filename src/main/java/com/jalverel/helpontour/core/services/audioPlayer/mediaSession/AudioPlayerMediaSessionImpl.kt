package com.jalverel.helpontour.core.services.audioPlayer.mediaSession

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.PlaybackState
import com.jalverel.helpontour.domain.audioPlayer.GetCurrentTrackNotificationInfoUseCase

class AudioPlayerMediaSessionImpl(
    private val context: Context,
    private val getCurrentTrackNotificationInfoUseCase: GetCurrentTrackNotificationInfoUseCase,
) : AudioPlayerMediaSession {
    private var session: MediaSession? = null
    override val token: Any? get() = session?.sessionToken

    override fun start(callbacks: AudioPlayerMediaSession.Callbacks) {
        session = MediaSession(context, TAG).apply {
            setCallback(object : MediaSession.Callback() {
                override fun onPlay() = callbacks.onPlay()
                override fun onPause() = callbacks.onPause()
                override fun onSkipToNext() = callbacks.onNext()
                override fun onSkipToPrevious() = callbacks.onPrevious()
                override fun onStop() = callbacks.onStop()
            })
            isActive = true
        }
    }

    override fun update() {
        val info = getCurrentTrackNotificationInfoUseCase() ?: return
        session?.setMetadata(
            MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, info.title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, info.artist)
                .build()
        )
        session?.setPlaybackState(
            PlaybackState.Builder()
                .setActions(PlaybackState.ACTION_PLAY or PlaybackState.ACTION_PAUSE or PlaybackState.ACTION_SKIP_TO_NEXT or PlaybackState.ACTION_SKIP_TO_PREVIOUS or PlaybackState.ACTION_STOP)
                .setState(if (info.isPlaying) PlaybackState.STATE_PLAYING else PlaybackState.STATE_PAUSED, PlaybackState.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build()
        )
    }

    override fun release() {
        session?.release()
        session = null
    }

    private companion object {
        const val TAG = "AudioPlayer"
    }
}
