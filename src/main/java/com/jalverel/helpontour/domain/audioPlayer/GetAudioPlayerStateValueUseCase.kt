package com.jalverel.helpontour.domain.audioPlayer

import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerState

interface GetAudioPlayerStateValueUseCase {
    operator fun invoke(): AudioPlayerState
}
