package com.jalverel.helpontour.core.services.audioPlayer.exoPlayer

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

/**
 * Media3's ExoPlayer for one track at a time. Members-only audio is served to the signed-in user
 * only, so each request carries the session cookie.
 */
class AudioSimpleExoPlayerImpl(private val context: Context) : AudioSimpleExoPlayer {
    override var onEnded: (() -> Unit)? = null

    private val http = DefaultHttpDataSource.Factory()

    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSource.Factory(context, http)))
            .build()
            .apply {
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_ENDED) onEnded?.invoke()
                    }
                })
            }
    }

    override fun play(url: String) {
        val cookie = LocalPreferencesDataSource(context).sessionCookie
        http.setDefaultRequestProperties(if (cookie != null) mapOf("Cookie" to cookie) else emptyMap())
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.play()
    }

    override fun pause() = player.pause()
    override fun resume() = player.play()
    override fun stop() = player.stop()
    override fun release() = player.release()
}
