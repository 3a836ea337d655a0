/*
 * Renders AudioPlayerViewModel's state as one screen: a list of albums or of an open album's
 * tracks, plus player controls and a join offer. Each state change rebuilds the list and texts.
 * The open album's id is saved in preferences and reopened when the view is created again.
 */
package com.jalverel.helpontour.presentation.features.main.audioPlayer

import android.os.Bundle
import android.view.*
import android.widget.*
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Albums, then an album's tracks, with the player's controls; the album last opened opens again. */
class AudioPlayerFragment : HiltFragment() {
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectAudioPlayerFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_audio_player, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this)[AudioPlayerViewModel::class.java]
        val prefs = localPreferencesDataSource
        // The id is stored as its decimal text, so album 42 is stored as "42", and it is parsed
        // back here.
        prefs.getString(ALBUM)?.let { viewModel.openAlbum(it.toLong()) }
        val list = view.findViewById<LinearLayout>(R.id.audio_player_list)
        val message = view.findViewById<TextView>(R.id.audio_player_message)
        fun button(id: Int, onClick: () -> Unit) = view.findViewById<Button>(id).apply { setOnClickListener { onClick() } }
        val albums = button(R.id.audio_player_albums) {
            // Clearing the saved id stops the album from reopening next time.
            prefs.putString(ALBUM, null)
            viewModel.closeAlbum()
        }
        val join = button(R.id.audio_player_join, viewModel::join)
        val playPause = button(R.id.audio_player_play_pause, viewModel::togglePlay)
        button(R.id.audio_player_previous, viewModel::previous)
        button(R.id.audio_player_next, viewModel::next)
        fun row(text: String, onClick: () -> Unit) = list.addView(Button(requireContext()).apply {
            this.text = text
            setOnClickListener { onClick() }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val album = state.album
                // An open album's title replaces the configured player title.
                view.findViewById<TextView>(R.id.audio_player_title).text = album?.title ?: state.config.title
                albums.visibility = if (album == null) View.GONE else View.VISIBLE
                // The list is rebuilt from scratch on every state, so rows never duplicate.
                list.removeAllViews()
                // forEach returns Unit, never null, so the albums branch runs only when no album
                // is open; tapping an album saves its id before loading it.
                album?.tracks?.forEach { row(it.title + if (state.isLocked(it)) " 🔒" else "") { viewModel.playTrack(it) } }
                    ?: state.albums.forEach { row(it.title) { prefs.putString(ALBUM, "${it.id}"); viewModel.openAlbum(it.id) } }
                val locked = state.lockedTrack != null
                // The error text comes first; failing that, the checking text while membership is
                // polled, then the locked text, else nothing.
                message.text = state.error ?: with(state.config) { if (state.checkingMembership) checkingText else if (locked) lockedText else "" }
                join.text = state.config.joinButton
                // Join shows only for a pending locked track, and not while membership is being
                // checked.
                join.visibility = if (locked && !state.checkingMembership) View.VISIBLE else View.GONE
                view.findViewById<TextView>(R.id.audio_player_now_playing).text = state.player.currentTrack?.title
                playPause.setText(if (state.player.isPlaying) R.string.audio_player_pause else R.string.audio_player_play)
            }
        }
    }

    private companion object {
        const val ALBUM = "audio_player_album"
    }
}
