package com.jalverel.helpontour.audioPlayer

import android.app.Notification
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.services.audioPlayer.AudioPlayerService
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.audioPlayer.AudioPlayerFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.videoPlayer.ExoPlayerFragment
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment
import com.jalverel.helpontour.testing.StandIn
import com.jalverel.helpontour.testing.StandIn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    private var service: ServiceController<AudioPlayerService>? = null

    private fun View.button(text: String) = findViewById<ViewGroup>(R.id.audio_player_list).children
        .firstOrNull { (it as Button).text.toString() == text }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Signs in, starts the app, taps the central Music button; gives the audio player's view. */
    private fun openMusic(test: (MainActivity, View, () -> Unit) -> Unit) = StandIn.start().use { server ->
        val user = StandIn.signIn(server)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val container = activity.findViewById<ViewGroup>(R.id.central_button_container)
            waitUntil { (container.children.firstOrNull() as? Button)?.text?.toString() == "Music" }
            container.getChildAt(0).performClick()
            waitUntil { activity.navigator.currentFragment() is AudioPlayerFragment }
            val view = activity.navigator.currentFragment()!!.requireView()
            waitUntil { view.button("First Light") != null }
            view.button("First Light")!!.performClick()
            waitUntil { view.button("Opening") != null }
            test(activity, view) { user.subscriber = true }
        }
    }

    /** Hands the service the intent the app sent, as the system would. */
    private fun deliver(intent: Intent? = shadowOf(app).nextStartedService): String? {
        service = service?.withIntent(intent)?.startCommand(0, 0)
            ?: Robolectric.buildService(AudioPlayerService::class.java, intent).create().startCommand(0, 0)
        waitUntil { true }
        return shadowOf(service!!.get()).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE)
    }

    @Test
    fun albumTracksPlayPauseAndSkipThroughTheService() = openMusic { _, view, _ ->
        view.button("Opening")!!.performClick()
        assertEquals("Opening", deliver())
        val notification = shadowOf(service!!.get()).lastForegroundNotification
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION))
        waitUntil { view.text(R.id.audio_player_now_playing) == "Opening" && view.text(R.id.audio_player_play_pause) == "Pause" }
        view.findViewById<View>(R.id.audio_player_play_pause).performClick()
        deliver()
        waitUntil { view.text(R.id.audio_player_play_pause) == "Play" }
        view.findViewById<View>(R.id.audio_player_next).performClick()
        assertEquals("Daybreak", deliver())
        waitUntil { view.text(R.id.audio_player_now_playing) == "Daybreak" }
        // The queue holds the playable tracks only: the locked third one is not next.
        assertEquals("Daybreak", deliver(Intent(app, AudioPlayerService::class.java).setAction(AudioPlayerService.NEXT)))
        assertEquals("Opening", deliver(Intent(app, AudioPlayerService::class.java).setAction(AudioPlayerService.PREVIOUS)))
        assertEquals("Opening", deliver(Intent(app, AudioPlayerService::class.java).setAction(AudioPlayerService.PREVIOUS)))
    }

    @Test
    fun membersOnlyTrackUnlocksOnceThePollSeesTheSubscription() = openMusic { activity, view, subscribe ->
        view.button("Backstage 🔒")!!.performClick()
        assertEquals("This track is for members only.", view.text(R.id.audio_player_message))
        assertNull(shadowOf(app).nextStartedService)
        view.findViewById<View>(R.id.audio_player_join).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is ModalWebBrowserFragment } }
        assertEquals("Checking your membership...", view.text(R.id.audio_player_message))
        subscribe()
        waitUntil(10_000) { view.button("Backstage") != null }
        assertEquals(View.GONE, view.findViewById<View>(R.id.audio_player_join).visibility)
    }

    @Test
    fun videoPlaysItsUrlAndCloseGoesBack() = openMusic { activity, _, _ ->
        activity.navigator.navigate(Destination.Video("https://video.invalid/clip.mp4"))
        waitUntil { activity.navigator.currentFragment() is ExoPlayerFragment }
        val video = activity.navigator.currentFragment() as ExoPlayerFragment
        assertEquals("https://video.invalid/clip.mp4", video.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        video.requireView().findViewById<View>(R.id.video_player_close).performClick()
        waitUntil { activity.navigator.currentFragment() is AudioPlayerFragment }
    }
}
