/*
 * Hosts audio playback and delegates all of it to AudioPlayerServiceManager. The manager is
 * started in onCreate, handed every command intent and released in onDestroy. The service accepts
 * no binding.
 */
package com.jalverel.helpontour.core.services.audioPlayer

import android.app.Service
import android.content.Intent
import com.jalverel.helpontour.core.di.hilt.HiltServices
import com.jalverel.helpontour.core.services.audioPlayer.manager.AudioPlayerServiceManager
import javax.inject.Inject

/** The foreground service that plays audio. Intent actions: play ([TRACKS], [INDEX]), pause, resume, next, previous, stop. */
class AudioPlayerService : Service() {
    @Inject
    lateinit var audioPlayerServiceManager: AudioPlayerServiceManager

    override fun onCreate() {
        super.onCreate()
        // Injection must come before start, because the lateinit manager is unset until then.
        HiltServices.component(this).injectAudioPlayerService(this)
        audioPlayerServiceManager.start(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent is skipped. The manager sees a stop intent before the service stops
        // itself.
        intent?.let(audioPlayerServiceManager::handle)
        if (intent?.action == "stop") stopSelf()
        // Returning START_NOT_STICKY means the system does not restart a killed service until a
        // new command intent arrives.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        audioPlayerServiceManager.release()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?) = null

    companion object {
        const val TRACKS = "tracks"
        const val INDEX = "index"
    }
}
