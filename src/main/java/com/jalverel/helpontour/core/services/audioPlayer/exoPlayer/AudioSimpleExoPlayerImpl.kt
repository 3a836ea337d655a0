package com.jalverel.helpontour.core.services.audioPlayer.exoPlayer

import android.content.Context
import android.media.MediaPlayer

/** Phase-1 body over Android's MediaPlayer; media3's ExoPlayer replaces it in phase 2. */
class AudioSimpleExoPlayerImpl(private val context: Context) : AudioSimpleExoPlayer {
    override var onEnded: (() -> Unit)? = null
    private var player: MediaPlayer? = null

    override fun play(url: String) {
        release()
        player = MediaPlayer().apply {
            setDataSource(context, android.net.Uri.parse(url))
            setOnCompletionListener { onEnded?.invoke() }
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }

    override fun pause() { player?.pause() }
    override fun resume() { player?.start() }
    override fun stop() { player?.stop() }
    override fun release() {
        player?.release()
        player = null
    }
}
