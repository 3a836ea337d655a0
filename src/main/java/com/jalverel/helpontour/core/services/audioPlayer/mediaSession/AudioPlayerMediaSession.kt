/*
 * Mirrors the current track into a framework MediaSession, so system media controls show its
 * title, artist and play or pause state. The session is active from construction. The manager
 * calls update after each state change and hands token to the notification, which links the two.
 * release must come last, after no more updates are expected.
 */
package com.jalverel.helpontour.core.services.audioPlayer.mediaSession

import android.content.Context
import android.media.MediaMetadata
import android.media.session.*
import com.jalverel.helpontour.domain.audioPlayer.GetCurrentTrackNotificationInfoUseCase

interface AudioPlayerMediaSession {
    val token: MediaSession.Token
    fun update()
    fun release()
}

class AudioPlayerMediaSessionImpl(
    context: Context,
    private val getCurrentTrackNotificationInfoUseCase: GetCurrentTrackNotificationInfoUseCase,
) : AudioPlayerMediaSession {
    private val session = MediaSession(context, "AudioPlayer").apply { isActive = true }
    override val token: MediaSession.Token get() = session.sessionToken

    override fun update() {
        // With no current track info the session keeps its last metadata and playback state.
        val info = getCurrentTrackNotificationInfoUseCase() ?: return
        session.setMetadata(
            MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, info.title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, info.artist).build()
        )
        val state = if (info.isPlaying) PlaybackState.STATE_PLAYING else PlaybackState.STATE_PAUSED
        // Only playing or paused is reported, so the position is given as unknown, with 1 as the
        // normal playback speed.
        session.setPlaybackState(PlaybackState.Builder().setState(state, PlaybackState.PLAYBACK_POSITION_UNKNOWN, 1f).build())
    }

    override fun release() = session.release()
}
