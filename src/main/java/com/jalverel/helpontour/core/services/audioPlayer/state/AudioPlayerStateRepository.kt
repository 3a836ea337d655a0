/*
 * Holds the one mutable playback state that the audio service manager writes and others read. It
 * is a StateFlow seeded with the app name as the artist. Every writer replaces the whole immutable
 * value through copy, so readers never see a half-updated state.
 */
package com.jalverel.helpontour.core.services.audioPlayer.state

import android.content.Context
import com.jalverel.helpontour.R
import com.jalverel.helpontour.domain.audioPlayer.album.Track
import kotlinx.coroutines.flow.MutableStateFlow

/** The one playback state: the queue, its current track, whether it plays, and the artist shown. */
data class AudioPlayerState(
    val tracks: List<Track> = emptyList(),
    val index: Int = -1,
    val isPlaying: Boolean = false,
    val artist: String = "",
) {
    /**
     * Null when the index is -1 or lies outside the queue.
     */
    val currentTrack get() = tracks.getOrNull(index)
}

interface AudioPlayerStateRepository {
    val state: MutableStateFlow<AudioPlayerState>
}

class AudioPlayerStateRepositoryImpl(context: Context) : AudioPlayerStateRepository {
    /**
     * The app name is the initial artist, and the manager's stop keeps whatever artist is set when
     * it resets the rest.
     */
    override val state = MutableStateFlow(AudioPlayerState(artist = context.getString(R.string.app_name)))
}
