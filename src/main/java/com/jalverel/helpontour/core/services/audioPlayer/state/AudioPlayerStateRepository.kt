package com.jalverel.helpontour.core.services.audioPlayer.state

import kotlinx.coroutines.flow.StateFlow

interface AudioPlayerStateRepository {
    val state: StateFlow<AudioPlayerState>
    fun update(transform: (AudioPlayerState) -> AudioPlayerState)
}
