package com.jalverel.helpontour.domain.audioPlayer

import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerState
import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerStateRepository

class GetAudioPlayerStateValueUseCaseImpl(
    private val audioPlayerStateRepository: AudioPlayerStateRepository,
) : GetAudioPlayerStateValueUseCase {
    override fun invoke(): AudioPlayerState = audioPlayerStateRepository.state.value
}
