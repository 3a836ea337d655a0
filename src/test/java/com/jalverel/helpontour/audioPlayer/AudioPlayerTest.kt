package com.jalverel.helpontour.audioPlayer

import android.app.Notification
import android.content.Intent
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.services.audioPlayer.AudioPlayerService
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.audioPlayer.AudioPlayerFragment
import com.jalverel.helpontour.presentation.legacy.modules.Browser.ModalWebBrowserFragment
import com.jalverel.helpontour.testing.StandIn
import com.jalverel.helpontour.testing.StandIn.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var service: ServiceController<AudioPlayerService>? = null

    private fun MainActivity.openMusic(): View {
        waitUntil { findViewById<ViewGroup>(R.id.central_button_container).buttonNamed("Music") != null }
        findViewById<ViewGroup>(R.id.central_button_container).buttonNamed("Music")!!.performClick()
        waitUntil { navigator.currentFragment() is AudioPlayerFragment && list().buttonNamed("First Light") != null }
        return navigator.currentFragment()!!.requireView()
    }

    private fun MainActivity.list() = findViewById<LinearLayout>(R.id.audio_player_list)

    /** Hands the intent the screen sent to the service, creating the service on the first one. */
    private fun deliverToService() {
        val intent = shadowOf(app).nextStartedService
        service = service?.withIntent(intent)?.startCommand(0, 0)
            ?: Robolectric.buildService(AudioPlayerService::class.java, intent).create().startCommand(0, 0)
        waitUntil { true }
    }

    private fun foreground(): Notification = shadowOf(service!!.get()).lastForegroundNotification

    @Test
    fun albumsOpenTracksThatPlayPauseAndSkipThroughTheService() {
        StandIn.start().use { server ->
            StandIn.signIn(server)
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                val view = activity.openMusic()
                assertTrue(activity.list().buttonNamed("Members Sessions") != null)
                activity.list().buttonNamed("First Light")!!.performClick()
                waitUntil { activity.list().buttonNamed("Opening") != null }
                assertTrue(activity.list().buttonNamed("Backstage 🔒") != null)

                activity.list().buttonNamed("Opening")!!.performClick()
                deliverToService()
                val playPause = view.findViewById<Button>(R.id.audio_player_play_pause)
                waitUntil { view.findViewById<TextView>(R.id.audio_player_now_playing).text == "Opening" && playPause.text == "Pause" }
                assertEquals("Opening", foreground().extras.getString(Notification.EXTRA_TITLE))
                val token = foreground().extras.getParcelable<MediaSession.Token>(Notification.EXTRA_MEDIA_SESSION)!!
                val session = MediaController(app, token)
                assertEquals("Opening", session.metadata!!.getString(MediaMetadata.METADATA_KEY_TITLE))

                playPause.performClick()
                deliverToService()
                waitUntil { playPause.text == "Play" }
                assertEquals(android.media.session.PlaybackState.STATE_PAUSED, session.playbackState!!.state)

                view.findViewById<Button>(R.id.audio_player_next).performClick()
                deliverToService()
                waitUntil { view.findViewById<TextView>(R.id.audio_player_now_playing).text == "Daybreak" }
                assertEquals("Daybreak", foreground().extras.getString(Notification.EXTRA_TITLE))
                assertEquals("Daybreak", session.metadata!!.getString(MediaMetadata.METADATA_KEY_TITLE))
            }
        }
    }

    @Test
    fun membersOnlyTrackUnlocksOnceThePollSeesTheSubscription() {
        StandIn.start().use { server ->
            val user = StandIn.signIn(server)
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                val view = activity.openMusic()
                activity.list().buttonNamed("First Light")!!.performClick()
                waitUntil { activity.list().buttonNamed("Backstage 🔒") != null }
                activity.list().buttonNamed("Backstage 🔒")!!.performClick()
                waitUntil { view.findViewById<TextView>(R.id.audio_player_message).text == "This track is for members only." }
                assertTrue(shadowOf(app).nextStartedService == null)

                view.findViewById<Button>(R.id.audio_player_join).performClick()
                waitUntil { activity.supportFragmentManager.fragments.any { it is ModalWebBrowserFragment } }
                waitUntil(3000) { view.findViewById<TextView>(R.id.audio_player_message).text == "Checking your membership..." }
                user.subscriber = true
                waitUntil(10_000) { activity.list().buttonNamed("Backstage") != null }
                assertEquals(View.GONE, view.findViewById<View>(R.id.audio_player_join).visibility)
            }
        }
    }

    @Test
    fun nextAndPreviousStopAtTheEndsOfTheList() {
        StandIn.start().use { server ->
            StandIn.signIn(server)
            val tracks = """[{"id":1,"title":"One","url":"${server.url("/media/tracks/1.wav")}"},""" +
                """{"id":2,"title":"Two","url":"${server.url("/media/tracks/2.wav")}"}]"""
            val intent = Intent(app, AudioPlayerService::class.java).setAction(AudioPlayerService.ACTION_PLAY)
                .putExtra(AudioPlayerService.EXTRA_TRACKS, tracks).putExtra(AudioPlayerService.EXTRA_INDEX, 1)
            val controller = Robolectric.buildService(AudioPlayerService::class.java, intent).create().startCommand(0, 0)
            fun send(action: String): String? {
                controller.withIntent(Intent(app, AudioPlayerService::class.java).setAction(action)).startCommand(0, 0)
                waitUntil { true }
                return shadowOf(controller.get()).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE)
            }
            assertEquals("Two", send(AudioPlayerService.ACTION_NEXT))
            assertEquals("One", send(AudioPlayerService.ACTION_PREVIOUS))
            assertEquals("One", send(AudioPlayerService.ACTION_PREVIOUS))
            assertEquals("Two", send(AudioPlayerService.ACTION_NEXT))
            controller.destroy()
        }
    }
}

private fun ViewGroup.buttonNamed(text: String): Button? =
    children.filterIsInstance<Button>().firstOrNull { it.text.toString() == text && it.visibility == View.VISIBLE }
