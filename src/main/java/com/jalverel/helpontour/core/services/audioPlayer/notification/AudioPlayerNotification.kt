package com.jalverel.helpontour.core.services.audioPlayer.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.session.MediaSession
import com.jalverel.helpontour.R
import com.jalverel.helpontour.domain.audioPlayer.GetCurrentTrackNotificationInfoUseCase

/** The playback notification of the current track (null when there is none). */
interface AudioPlayerNotification {
    fun build(sessionToken: MediaSession.Token): Notification?
}

class AudioPlayerNotificationImpl(
    private val context: Context,
    private val getCurrentTrackNotificationInfoUseCase: GetCurrentTrackNotificationInfoUseCase,
) : AudioPlayerNotification {
    override fun build(sessionToken: MediaSession.Token): Notification? {
        val info = getCurrentTrackNotificationInfoUseCase() ?: return null
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.audio_player_channel), NotificationManager.IMPORTANCE_LOW)
        )
        return Notification.Builder(context, CHANNEL).setSmallIcon(R.drawable.audio_player_notification_icon)
            .setContentTitle(info.title).setContentText(info.artist).setOngoing(info.isPlaying)
            .setStyle(Notification.MediaStyle().setMediaSession(sessionToken)).build()
    }

    private companion object {
        const val CHANNEL = "audio_player"
    }
}
