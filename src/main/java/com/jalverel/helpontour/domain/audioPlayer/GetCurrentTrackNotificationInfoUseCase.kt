package com.jalverel.helpontour.domain.audioPlayer

/** What the notification and the media session show: the current track, or null when none. */
interface GetCurrentTrackNotificationInfoUseCase {
    operator fun invoke(): TrackNotificationInfo?
}

data class TrackNotificationInfo(val title: String, val artist: String, val isPlaying: Boolean)
