package com.jalverel.helpontour.core.services.audioPlayer

import android.app.Service
import android.content.Intent
import com.jalverel.helpontour.core.di.hilt.HiltServices
import com.jalverel.helpontour.core.services.audioPlayer.manager.AudioPlayerServiceManager
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.audioPlayer.album.Track
import kotlinx.serialization.builtins.ListSerializer
import javax.inject.Inject

/** The foreground service that plays audio: each intent's action goes to its manager. */
class AudioPlayerService : Service() {
    @Inject
    lateinit var audioPlayerServiceManager: AudioPlayerServiceManager

    override fun onCreate() {
        super.onCreate()
        HiltServices.component(this).injectAudioPlayerService(this)
        audioPlayerServiceManager.start(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = audioPlayerServiceManager
        when (intent?.action) {
            PLAY -> manager.play(
                ApiClient.json.decodeFromString(ListSerializer(Track.serializer()), intent.getStringExtra(TRACKS)!!),
                intent.getIntExtra(INDEX, 0),
            )
            PAUSE -> manager.pause()
            RESUME -> manager.resume()
            NEXT -> manager.next()
            PREVIOUS -> manager.previous()
            STOP -> manager.stop().also { stopSelf() }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        audioPlayerServiceManager.release()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?) = null

    companion object {
        const val PLAY = "play"
        const val PAUSE = "pause"
        const val RESUME = "resume"
        const val NEXT = "next"
        const val PREVIOUS = "previous"
        const val STOP = "stop"
        const val TRACKS = "tracks"
        const val INDEX = "index"
    }
}
