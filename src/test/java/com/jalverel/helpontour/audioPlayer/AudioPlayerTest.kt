/*
 * Robolectric tests of the album player screen and AudioPlayerService. openAlbum signs in, opens
 * the Music tab from the central buttons and opens the First Light album. It then hands each test
 * the activity, the fragment's view and a callback that makes the user a subscriber. deliver
 * passes each intent the screen started, or one carrying a given action, to a single
 * ServiceController, so the player state carries across commands. It returns the foreground
 * notification's title.
 */
package com.jalverel.helpontour.audioPlayer

import android.app.Notification
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.services.audioPlayer.AudioPlayerService
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.audioPlayer.AudioPlayerFragment
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment
import com.jalverel.helpontour.testing.StandIn
import com.jalverel.helpontour.testing.StandIn.waitUntil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    private var service: ServiceController<AudioPlayerService>? = null

    /**
     * A row is matched by its exact text and every list child is cast to TextView, so a locked
     * track has to be looked up with its lock suffix.
     */
    private fun View.row(text: String) = findViewById<ViewGroup>(R.id.audio_player_list).children.firstOrNull { (it as TextView).text.toString() == text }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun openAlbum(test: (MainActivity, View, () -> Unit) -> Unit) = StandIn.start().use { server ->
        val user = StandIn.signIn(server)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val central = activity.findViewById<ViewGroup>(R.id.central_button_container)
            waitUntil { (central.children.firstOrNull() as? TextView)?.text == "Music" }
            central.getChildAt(0).performClick()
            waitUntil { (activity.navigator.currentFragment() as? AudioPlayerFragment)?.view?.row("First Light") != null }
            val view = activity.navigator.currentFragment()!!.requireView()
            view.row("First Light")!!.performClick()
            waitUntil { view.row("Opening") != null }
            test(activity, view) { user.subscriber = true }
        }
    }

    private fun deliver(action: String? = null): String? {
        // With no action, the intent the app itself last started for the service is forwarded,
        // just as the screen sent it.
        val intent = action?.let { Intent(app, AudioPlayerService::class.java).setAction(it) } ?: shadowOf(app).nextStartedService
        // The first call builds and creates the service, and later calls reuse it so the queue and
        // position persist.
        service = service?.withIntent(intent)?.startCommand(0, 0)
            ?: Robolectric.buildService(AudioPlayerService::class.java, intent).create().startCommand(0, 0)
        waitUntil { true }
        return shadowOf(service!!.get()).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE)
    }

    @Test
    fun albumTracksPlayPauseAndSkipThroughTheService() = openAlbum { _, view, _ ->
        view.row("Opening")!!.performClick()
        assertEquals("Opening", deliver())
        // The foreground notification must carry a media session token.
        assertNotNull(shadowOf(service!!.get()).lastForegroundNotification.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION))
        waitUntil { view.text(R.id.audio_player_now_playing) == "Opening" && view.text(R.id.audio_player_play_pause) == "Pause" }
        // Pausing sends the service another intent, which deliver forwards before the button turns
        // back to Play.
        view.findViewById<View>(R.id.audio_player_play_pause).performClick()
        deliver()
        waitUntil { view.text(R.id.audio_player_play_pause) == "Play" }
        view.findViewById<View>(R.id.audio_player_next).performClick()
        assertEquals("Daybreak", deliver())
        waitUntil { view.text(R.id.audio_player_now_playing) == "Daybreak" }
        // Only playable tracks are queued: Daybreak is last.
        assertEquals("Daybreak", deliver("next"))
        // Previous goes from Daybreak back to Opening, and a second previous stays on Opening, so
        // the queue wraps at neither end.
        assertEquals("Opening", deliver("previous"))
        assertEquals("Opening", deliver("previous"))
    }

    @Test
    fun membersOnlyTrackUnlocksOnceThePollSeesTheSubscription() = openAlbum { activity, view, subscribe ->
        view.row("Backstage 🔒")!!.performClick()
        assertEquals("This track is for members only.", view.text(R.id.audio_player_message))
        // A locked track starts no service intent at all.
        assertNull(shadowOf(app).nextStartedService)
        view.findViewById<View>(R.id.audio_player_join).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is ModalWebBrowserFragment } }
        assertEquals("Checking your membership...", view.text(R.id.audio_player_message))
        subscribe()
        // The longer 10-second timeout covers the membership poll noticing the subscription, after
        // which the row loses its lock suffix.
        waitUntil(10_000) { view.row("Backstage") != null }
        assertEquals(View.GONE, view.findViewById<View>(R.id.audio_player_join).visibility)
    }
}
