package com.jalverel.helpontour.presentation.features.main.audioPlayer.serviceActions

import com.jalverel.helpontour.domain.audioPlayer.album.Track

/** Sends the player's commands to AudioPlayerService. */
interface AudioPlayerServiceActionsHandlerUseCase {
    fun play(tracks: List<Track>, index: Int)
    fun pause()
    fun resume()
    fun next()
    fun previous()
    fun stop()
}
