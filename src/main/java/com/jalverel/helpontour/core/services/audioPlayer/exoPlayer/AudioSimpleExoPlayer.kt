/*
 * Plays one audio URL at a time through Media3's ExoPlayer and reports when playback has finished.
 * The service manager talks only to the interface. The implementation builds its player on first
 * use. Before each play it refreshes the HTTP request headers from the stored session cookie, so
 * the media request carries the current session. onEnded is the only signal back to the caller,
 * and it fires when the player reaches its ended state.
 */
package com.jalverel.helpontour.core.services.audioPlayer.exoPlayer

import android.content.Context
import androidx.media3.common.*
import androidx.media3.datasource.*
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

interface AudioSimpleExoPlayer {
    var onEnded: (() -> Unit)?
    fun play(url: String)
    fun pause()
    fun resume()
    fun release()
}

/** Media3's ExoPlayer. Members-only audio is served to the signed-in user, so requests carry the session cookie. */
class AudioSimpleExoPlayerImpl(private val context: Context) : AudioSimpleExoPlayer {
    override var onEnded: (() -> Unit)? = null
    /**
     * The factory is kept as a field because the player's data sources are built from this same
     * instance. That lets play change its default request headers after the player already exists.
     */
    private val http = DefaultHttpDataSource.Factory()
    private val player by lazy {
        ExoPlayer.Builder(context).setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSource.Factory(context, http)))
            .build().apply {
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(state: Int) {
                        if (state == Player.STATE_ENDED) onEnded?.invoke()
                    }
                })
            }
    }

    override fun play(url: String) {
        // The cookie is read again on every play, so a sign-in or sign-out since the last track
        // takes effect. With no stored cookie the header map is empty, which clears any Cookie
        // header set before.
        http.setDefaultRequestProperties(LocalPreferencesDataSource(context).sessionCookie?.let { mapOf("Cookie" to it) }.orEmpty())
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.play()
    }

    override fun pause() = player.pause()
    override fun resume() = player.play()
    override fun release() = player.release()
}
