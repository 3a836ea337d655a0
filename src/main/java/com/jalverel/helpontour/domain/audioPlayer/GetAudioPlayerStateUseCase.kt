package com.jalverel.helpontour.domain.audioPlayer

import com.jalverel.helpontour.core.services.audioPlayer.state.AudioPlayerState
import kotlinx.coroutines.flow.StateFlow

interface GetAudioPlayerStateUseCase {
    operator fun invoke(): StateFlow<AudioPlayerState>
}
