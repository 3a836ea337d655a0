package com.jalverel.helpontour.core.services.audioPlayer.state

import android.content.Context
import com.jalverel.helpontour.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Holds the shared playback state; the artist shown with every track is the app's artist name. */
class AudioPlayerStateRepositoryImpl(context: Context) : AudioPlayerStateRepository {
    private val mutableState = MutableStateFlow(AudioPlayerState(artist = context.getString(R.string.app_name)))
    override val state: StateFlow<AudioPlayerState> = mutableState

    override fun update(transform: (AudioPlayerState) -> AudioPlayerState) = mutableState.update(transform)
}
