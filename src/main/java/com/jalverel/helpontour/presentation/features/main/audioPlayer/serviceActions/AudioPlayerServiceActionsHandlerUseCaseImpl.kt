package com.jalverel.helpontour.presentation.features.main.audioPlayer.serviceActions

import android.content.Context
import android.content.Intent
import com.jalverel.helpontour.core.services.audioPlayer.AudioPlayerService
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.audioPlayer.album.Track
import kotlinx.serialization.builtins.ListSerializer

class AudioPlayerServiceActionsHandlerUseCaseImpl(
    private val context: Context,
) : AudioPlayerServiceActionsHandlerUseCase {
    override fun play(tracks: List<Track>, index: Int) {
        context.startForegroundService(
            intent(AudioPlayerService.ACTION_PLAY)
                .putExtra(AudioPlayerService.EXTRA_TRACKS, ApiClient.json.encodeToString(ListSerializer(Track.serializer()), tracks))
                .putExtra(AudioPlayerService.EXTRA_INDEX, index)
        )
    }

    override fun pause() = send(AudioPlayerService.ACTION_PAUSE)
    override fun resume() = send(AudioPlayerService.ACTION_RESUME)
    override fun next() = send(AudioPlayerService.ACTION_NEXT)
    override fun previous() = send(AudioPlayerService.ACTION_PREVIOUS)
    override fun stop() = send(AudioPlayerService.ACTION_STOP)

    private fun send(action: String) {
        context.startService(intent(action))
    }

    private fun intent(action: String) = Intent(context, AudioPlayerService::class.java).setAction(action)
}
