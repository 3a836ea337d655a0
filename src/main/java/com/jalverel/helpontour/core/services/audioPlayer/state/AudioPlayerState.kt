package com.jalverel.helpontour.core.services.audioPlayer.state

import com.jalverel.helpontour.domain.audioPlayer.album.Track

/** The one playback state: the queue, which track of it is current, and whether it plays. */
data class AudioPlayerState(
    val tracks: List<Track> = emptyList(),
    val index: Int = -1,
    val isPlaying: Boolean = false,
    val artist: String = "",
) {
    val currentTrack: Track? get() = tracks.getOrNull(index)
    val hasNext: Boolean get() = index in 0 until tracks.lastIndex
    val hasPrevious: Boolean get() = index > 0
}
