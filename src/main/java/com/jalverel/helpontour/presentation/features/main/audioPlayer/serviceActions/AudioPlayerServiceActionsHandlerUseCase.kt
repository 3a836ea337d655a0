package com.jalverel.helpontour.presentation.features.main.audioPlayer.serviceActions

import android.content.Context
import android.content.Intent
import com.jalverel.helpontour.core.services.audioPlayer.AudioPlayerService
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.audioPlayer.album.Track
import kotlinx.serialization.builtins.ListSerializer

/** Sends the player's commands to AudioPlayerService. */
interface AudioPlayerServiceActionsHandlerUseCase {
    fun play(tracks: List<Track>, index: Int)
    fun pause()
    fun resume()
    fun next()
    fun previous()
    fun stop()
}

class AudioPlayerServiceActionsHandlerUseCaseImpl(private val context: Context) : AudioPlayerServiceActionsHandlerUseCase {
    override fun play(tracks: List<Track>, index: Int) {
        val list = ApiClient.json.encodeToString(ListSerializer(Track.serializer()), tracks)
        context.startForegroundService(intent(AudioPlayerService.PLAY).putExtra(AudioPlayerService.TRACKS, list).putExtra(AudioPlayerService.INDEX, index))
    }

    override fun pause() = send(AudioPlayerService.PAUSE)
    override fun resume() = send(AudioPlayerService.RESUME)
    override fun next() = send(AudioPlayerService.NEXT)
    override fun previous() = send(AudioPlayerService.PREVIOUS)
    override fun stop() = send(AudioPlayerService.STOP)

    private fun send(action: String) {
        context.startService(intent(action))
    }

    private fun intent(action: String) = Intent(context, AudioPlayerService::class.java).setAction(action)
}
