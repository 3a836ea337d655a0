package com.jalverel.helpontour.core.services.audioPlayer.manager

import android.app.Service
import com.jalverel.helpontour.domain.audioPlayer.album.Track

/** Runs playback for [AudioPlayerService][com.jalverel.helpontour.core.services.audioPlayer.AudioPlayerService]. */
interface AudioPlayerServiceManager {
    fun start(service: Service)
    fun play(tracks: List<Track>, index: Int)
    fun pause()
    fun resume()
    fun next()
    fun previous()
    fun stop()
    fun release()
}
