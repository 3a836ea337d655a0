package com.jalverel.helpontour.core.services.audioPlayer.exoPlayer

/** Plays one audio URL at a time. */
interface AudioSimpleExoPlayer {
    /** Called on the main thread when the track ends. */
    var onEnded: (() -> Unit)?
    fun play(url: String)
    fun pause()
    fun resume()
    fun stop()
    fun release()
}
