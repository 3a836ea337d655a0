/*
 * Exposes audio player state from AudioPlayerStateRepository in three forms: the live StateFlow,
 * its current value, and the small record the notification needs. All three read the same
 * repository flow and change nothing.
 */
package com.jalverel.helpontour.domain.audioPlayer

import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerState
import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerStateRepository
import kotlinx.coroutines.flow.StateFlow

interface GetAudioPlayerStateUseCase {
    operator fun invoke(): StateFlow<AudioPlayerState>
}

class GetAudioPlayerStateUseCaseImpl(private val audioPlayerStateRepository: AudioPlayerStateRepository) :
    GetAudioPlayerStateUseCase {
    override fun invoke() = audioPlayerStateRepository.state
}

interface GetAudioPlayerStateValueUseCase {
    operator fun invoke(): AudioPlayerState
}

class GetAudioPlayerStateValueUseCaseImpl(private val audioPlayerStateRepository: AudioPlayerStateRepository) :
    GetAudioPlayerStateValueUseCase {
    /**
     * A snapshot taken at call time; later changes are not seen, unlike the flow above.
     */
    override fun invoke() = audioPlayerStateRepository.state.value
}

data class TrackNotificationInfo(val title: String, val artist: String, val isPlaying: Boolean)

/** What the notification and the media session show: the current track, or null when none. */
interface GetCurrentTrackNotificationInfoUseCase {
    operator fun invoke(): TrackNotificationInfo?
}

class GetCurrentTrackNotificationInfoUseCaseImpl(private val audioPlayerStateRepository: AudioPlayerStateRepository) :
    GetCurrentTrackNotificationInfoUseCase {
    override fun invoke(): TrackNotificationInfo? {
        val state = audioPlayerStateRepository.state.value
        // The title comes from the track, but the artist and isPlaying come from the player state
        // as a whole.
        return state.currentTrack?.let { TrackNotificationInfo(it.title, state.artist, state.isPlaying) }
    }
}
