/*
 * Turns player commands into intents addressed to AudioPlayerService, so callers never build
 * intents themselves. play starts the service in the foreground and passes the track list as a
 * JSON string plus the start index. Every other command sends only an action string through a
 * plain startService call.
 */
package com.jalverel.helpontour.presentation.features.main.audioPlayer.serviceActions

import android.content.*
import com.jalverel.helpontour.core.services.audioPlayer.AudioPlayerService
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.audioPlayer.album.Track
import kotlinx.serialization.encodeToString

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
        // Because startForegroundService is used, the platform expects the started service to call
        // startForeground soon after. The tracks go in the TRACKS extra as one JSON string encoded
        // with ApiClient.json, and the index goes in INDEX as an Int.
        context.startForegroundService(
            intent("play").putExtra(AudioPlayerService.TRACKS, ApiClient.json.encodeToString(tracks)).putExtra(AudioPlayerService.INDEX, index)
        )
    }

    override fun pause() = send("pause")
    override fun resume() = send("resume")
    override fun next() = send("next")
    override fun previous() = send("previous")
    override fun stop() = send("stop")

    /**
     * These intents carry no extras, so the action string alone tells the service which command to
     * run.
     */
    private fun send(action: String) {
        context.startService(intent(action))
    }

    /**
     * This is an explicit intent aimed at the AudioPlayerService class, with the command set as
     * its action.
     */
    private fun intent(action: String) = Intent(context, AudioPlayerService::class.java).setAction(action)
}
