package com.jalverel.helpontour.core.services.audioPlayer.mediaSession

/** The system media session: shows the current track and sends its buttons back. */
interface AudioPlayerMediaSession {
    val token: Any?
    fun start(callbacks: Callbacks)
    fun update()
    fun release()

    interface Callbacks {
        fun onPlay()
        fun onPause()
        fun onNext()
        fun onPrevious()
        fun onStop()
    }
}
