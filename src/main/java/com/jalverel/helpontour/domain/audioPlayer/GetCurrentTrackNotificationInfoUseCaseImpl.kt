package com.jalverel.helpontour.domain.audioPlayer

import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerStateRepository

class GetCurrentTrackNotificationInfoUseCaseImpl(
    private val audioPlayerStateRepository: AudioPlayerStateRepository,
) : GetCurrentTrackNotificationInfoUseCase {
    override fun invoke(): TrackNotificationInfo? {
        val state = audioPlayerStateRepository.state.value
        val track = state.currentTrack ?: return null
        return TrackNotificationInfo(track.title, state.artist, state.isPlaying)
    }
}
