package com.jalverel.helpontour.presentation.features.main.audioPlayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Albums, then an album's tracks, with the player's controls below; the last album opened is kept. */
class AudioPlayerFragment : HiltFragment() {
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    lateinit var viewModel: AudioPlayerViewModel

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectAudioPlayerFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_audio_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[AudioPlayerViewModel::class.java]
        localPreferencesDataSource.getString(KEY_ALBUM)?.toLongOrNull()?.let { viewModel.openAlbum(it) }
        val title = view.findViewById<TextView>(R.id.audio_player_title)
        val albums = view.findViewById<Button>(R.id.audio_player_albums)
        val list = view.findViewById<LinearLayout>(R.id.audio_player_list)
        val message = view.findViewById<TextView>(R.id.audio_player_message)
        val join = view.findViewById<Button>(R.id.audio_player_join)
        val nowPlaying = view.findViewById<TextView>(R.id.audio_player_now_playing)
        val playPause = view.findViewById<Button>(R.id.audio_player_play_pause)
        albums.setOnClickListener {
            localPreferencesDataSource.putString(KEY_ALBUM, null)
            viewModel.closeAlbum()
        }
        join.setOnClickListener { viewModel.join() }
        playPause.setOnClickListener { viewModel.togglePlay() }
        view.findViewById<Button>(R.id.audio_player_previous).setOnClickListener { viewModel.previous() }
        view.findViewById<Button>(R.id.audio_player_next).setOnClickListener { viewModel.next() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val album = state.album
                title.text = album?.title ?: state.config.title
                albums.visibility = if (album != null) View.VISIBLE else View.GONE
                list.removeAllViews()
                if (album == null) {
                    state.albums.forEach { item ->
                        list.addView(row(item.title) {
                            localPreferencesDataSource.putString(KEY_ALBUM, item.id.toString())
                            viewModel.openAlbum(item.id)
                        })
                    }
                } else {
                    album.tracks.forEach { track ->
                        val current = state.player.currentTrack?.id == track.id
                        val label = (if (current) "▶ " else "") + track.title + if (state.isLocked(track)) " 🔒" else ""
                        list.addView(row(label) { viewModel.playTrack(track) })
                    }
                }
                message.text = when {
                    state.error != null -> state.error
                    state.checkingMembership -> state.config.checkingText
                    state.lockedTrack != null -> state.config.lockedText
                    !state.loading && album == null && state.albums.isEmpty() -> state.config.emptyText
                    else -> ""
                }
                message.visibility = if (message.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                join.text = state.config.joinButton
                join.visibility = if (state.lockedTrack != null && !state.checkingMembership) View.VISIBLE else View.GONE
                nowPlaying.text = state.player.currentTrack?.title.orEmpty()
                playPause.setText(if (state.player.isPlaying) R.string.audio_player_pause else R.string.audio_player_play)
            }
        }
    }

    private fun row(text: String, onClick: () -> Unit) = Button(requireContext()).apply {
        this.text = text
        isAllCaps = false
        setOnClickListener { onClick() }
    }

    private companion object {
        const val KEY_ALBUM = "audio_player_album"
    }
}
