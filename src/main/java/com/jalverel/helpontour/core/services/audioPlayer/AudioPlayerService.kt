package com.jalverel.helpontour.core.services.audioPlayer

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.jalverel.helpontour.core.di.hilt.HiltServices
import com.jalverel.helpontour.core.services.audioPlayer.manager.AudioPlayerServiceManager
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.audioPlayer.album.Track
import kotlinx.serialization.builtins.ListSerializer
import javax.inject.Inject

/** The foreground service that plays audio; the intents' actions go to its manager. */
class AudioPlayerService : Service() {
    @Inject
    lateinit var audioPlayerServiceManager: AudioPlayerServiceManager

    override fun onCreate() {
        super.onCreate()
        HiltServices.component(this).injectAudioPlayerService(this)
        audioPlayerServiceManager.start(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PLAY -> {
                val tracks = ApiClient.json.decodeFromString(
                    ListSerializer(Track.serializer()), intent.getStringExtra(EXTRA_TRACKS) ?: "[]"
                )
                audioPlayerServiceManager.play(tracks, intent.getIntExtra(EXTRA_INDEX, 0))
            }
            ACTION_PAUSE -> audioPlayerServiceManager.pause()
            ACTION_RESUME -> audioPlayerServiceManager.resume()
            ACTION_NEXT -> audioPlayerServiceManager.next()
            ACTION_PREVIOUS -> audioPlayerServiceManager.previous()
            ACTION_STOP -> audioPlayerServiceManager.stop()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        audioPlayerServiceManager.release()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val ACTION_PLAY = "com.jalverel.helpontour.audio.PLAY"
        const val ACTION_PAUSE = "com.jalverel.helpontour.audio.PAUSE"
        const val ACTION_RESUME = "com.jalverel.helpontour.audio.RESUME"
        const val ACTION_NEXT = "com.jalverel.helpontour.audio.NEXT"
        const val ACTION_PREVIOUS = "com.jalverel.helpontour.audio.PREVIOUS"
        const val ACTION_STOP = "com.jalverel.helpontour.audio.STOP"
        const val EXTRA_TRACKS = "tracks"
        const val EXTRA_INDEX = "index"
    }
}
