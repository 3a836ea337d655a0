package com.jalverel.helpontour.core.services.audioPlayer.notification

import android.app.Notification

/** The playback notification of the current track. */
interface AudioPlayerNotification {
    /** The notification for the current track, null when nothing is loaded. */
    fun build(sessionToken: Any?): Notification?

    companion object {
        const val NOTIFICATION_ID = 912
        const val CHANNEL_ID = "audio_player"
    }
}
