package com.jalverel.helpontour.core.services.audioPlayer.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.session.MediaSession
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.services.audioPlayer.AudioPlayerService
import com.jalverel.helpontour.core.services.audioPlayer.notification.AudioPlayerNotification.Companion.CHANNEL_ID
import com.jalverel.helpontour.domain.audioPlayer.GetCurrentTrackNotificationInfoUseCase

class AudioPlayerNotificationImpl(
    private val context: Context,
    private val getCurrentTrackNotificationInfoUseCase: GetCurrentTrackNotificationInfoUseCase,
) : AudioPlayerNotification {

    override fun build(sessionToken: Any?): Notification? {
        val info = getCurrentTrackNotificationInfoUseCase() ?: return null
        val manager = context.getSystemService(NotificationManager::class.java)
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.audio_player_channel), NotificationManager.IMPORTANCE_LOW)
        )
        val style = Notification.MediaStyle().setShowActionsInCompactView(0, 1, 2)
        (sessionToken as? MediaSession.Token)?.let { style.setMediaSession(it) }
        return Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.audio_player_notification_icon)
            .setContentTitle(info.title)
            .setContentText(info.artist)
            .setOngoing(info.isPlaying)
            .addAction(action(R.string.audio_player_previous, AudioPlayerService.ACTION_PREVIOUS))
            .addAction(
                if (info.isPlaying) action(R.string.audio_player_pause, AudioPlayerService.ACTION_PAUSE)
                else action(R.string.audio_player_play, AudioPlayerService.ACTION_RESUME)
            )
            .addAction(action(R.string.audio_player_next, AudioPlayerService.ACTION_NEXT))
            .setStyle(style)
            .build()
    }

    private fun action(title: Int, action: String): Notification.Action {
        val intent = PendingIntent.getService(
            context, action.hashCode(), Intent(context, AudioPlayerService::class.java).setAction(action),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        return Notification.Action.Builder(null, context.getString(title), intent).build()
    }
}
