package com.jalverel.helpontour.domain.audioPlayer

import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerState
import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerStateRepository
import kotlinx.coroutines.flow.StateFlow

class GetAudioPlayerStateUseCaseImpl(
    private val audioPlayerStateRepository: AudioPlayerStateRepository,
) : GetAudioPlayerStateUseCase {
    override fun invoke(): StateFlow<AudioPlayerState> = audioPlayerStateRepository.state
}
