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

/** Albums, then an album's tracks, with the player's controls; the album last opened is opened again. */
class AudioPlayerFragment : HiltFragment() {
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectAudioPlayerFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_audio_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this)[AudioPlayerViewModel::class.java]
        localPreferencesDataSource.getString(ALBUM)?.let { viewModel.openAlbum(it.toLong()) }
        fun <T : View> find(id: Int) = view.findViewById<T>(id)
        val list = find<LinearLayout>(R.id.audio_player_list)
        val message = find<TextView>(R.id.audio_player_message)
        val albums = find<Button>(R.id.audio_player_albums)
        val join = find<Button>(R.id.audio_player_join)
        val playPause = find<Button>(R.id.audio_player_play_pause)
        fun row(text: String, onClick: () -> Unit) = list.addView(Button(requireContext()).apply {
            this.text = text
            setOnClickListener { onClick() }
        })
        albums.setOnClickListener {
            localPreferencesDataSource.putString(ALBUM, null)
            viewModel.closeAlbum()
        }
        join.setOnClickListener { viewModel.join() }
        playPause.setOnClickListener { viewModel.togglePlay() }
        find<Button>(R.id.audio_player_previous).setOnClickListener { viewModel.previous() }
        find<Button>(R.id.audio_player_next).setOnClickListener { viewModel.next() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val album = state.album
                find<TextView>(R.id.audio_player_title).text = album?.title ?: state.config.title
                albums.visibility = if (album == null) View.GONE else View.VISIBLE
                list.removeAllViews()
                album?.tracks?.forEach { track -> row(track.title + if (state.isLocked(track)) " 🔒" else "") { viewModel.playTrack(track) } }
                    ?: state.albums.forEach { item ->
                        row(item.title) {
                            localPreferencesDataSource.putString(ALBUM, item.id.toString())
                            viewModel.openAlbum(item.id)
                        }
                    }
                message.text = state.error ?: if (state.checkingMembership) state.config.checkingText
                else if (state.lockedTrack != null) state.config.lockedText else ""
                join.text = state.config.joinButton
                join.visibility = if (state.lockedTrack != null && !state.checkingMembership) View.VISIBLE else View.GONE
                find<TextView>(R.id.audio_player_now_playing).text = state.player.currentTrack?.title
                playPause.setText(if (state.player.isPlaying) R.string.audio_player_pause else R.string.audio_player_play)
            }
        }
    }

    private companion object {
        const val ALBUM = "audio_player_album"
    }
}
