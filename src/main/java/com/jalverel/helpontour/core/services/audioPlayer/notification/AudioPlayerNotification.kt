/*
 * Builds the media-style notification for the audio service from the current track info. The
 * session token links it to the media session, so system controls act on that session. A null
 * result tells the manager there is nothing to show, and the manager then leaves the foreground
 * state.
 */
package com.jalverel.helpontour.core.services.audioPlayer.notification

import android.app.*
import android.content.Context
import android.media.session.MediaSession
import com.jalverel.helpontour.R
import com.jalverel.helpontour.domain.audioPlayer.GetCurrentTrackNotificationInfoUseCase

interface AudioPlayerNotification {
    fun build(sessionToken: MediaSession.Token): Notification?
}

class AudioPlayerNotificationImpl(
    private val context: Context,
    private val getCurrentTrackNotificationInfoUseCase: GetCurrentTrackNotificationInfoUseCase,
) : AudioPlayerNotification {
    override fun build(sessionToken: MediaSession.Token): Notification? {
        val info = getCurrentTrackNotificationInfoUseCase() ?: return null
        // This runs on every build. Creating a channel again with the same id does not add a
        // second one. Low importance keeps the notification silent.
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
        )
        return Notification.Builder(context, CHANNEL).setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(info.title).setContentText(info.artist).setOngoing(info.isPlaying)
            .setStyle(Notification.MediaStyle().setMediaSession(sessionToken)).build()
    }

    private companion object {
        const val CHANNEL = "audio_player"
    }
}
