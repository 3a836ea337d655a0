/*
 * Checks the tour, event and livestream screens and the tour repository against a local test
 * server. Each test opens the server inside use, so it closes at the end, and the activity is
 * built lazily afterwards, so it starts with the base URL already pointed at that server. Screens
 * are opened through the activity's navigator and links reach the app through StandIn.clickLink,
 * which imitates a tap inside the web view. The last test skips the UI and calls the repository
 * directly, signing in as two users one after another.
 */
package com.jalverel.helpontour.tour

import android.content.ClipboardManager
import android.webkit.*
import android.widget.TextView
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.tour.TourApi
import com.jalverel.helpontour.data.tour.TourRepositoryImpl
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import com.jalverel.helpontour.presentation.legacy.modules.Tours.TourFragment
import com.jalverel.helpontour.testing.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TourTest {
    /**
     * Lazy so the activity is first built after StandIn.start (and in the livestream test after
     * signIn); the repository test never builds it.
     */
    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    /**
     * waitUntil { true } just idles the looper once; unlike Screens.open, nothing waits for a new
     * fragment.
     */
    private fun open(destination: Destination) = activity.navigator.navigate(destination).let { StandIn.waitUntil { true }; shown() }

    private fun shown() = activity.navigator.currentFragment()!!.requireView()

    private fun text(id: Int) = shown().findViewById<TextView>(id)

    private fun web(id: Int = R.id.web_view) = shown().findViewById<WebView>(id)

    private fun click(url: String) = StandIn.clickLink(web(), url)

    @Test
    fun signedOutUserSignsInFirstThenTheTourListOpensAnEventToRsvpAndClaimAndCopyItsCode() = StandIn.start().use { server ->
        val id = server.tours.events.keys.first()
        // Signed out, the app starts another activity at launch; the first start can be slow,
        // hence 15 seconds.
        StandIn.waitUntil(15000) { shadowOf(activity).nextStartedActivity != null }
        open(Destination.TourEvent(id))
        StandIn.waitUntil { text(R.id.tour_event_status).text == "Sign in to RSVP and claim a code" }
        // While signed out, the RSVP tap stores the event as a pending action instead of acting.
        text(R.id.tour_event_rsvp).performClick()
        val pending = (open(Destination.Tours).let { activity.navigator.currentFragment() } as TourFragment).pendingActionRepository
        // Each take yields the pending destination stored most recently.
        assertEquals(Destination.TourEvent(id), pending.take())
        // A link tapped in the web view while signed out is recorded as a pending destination too.
        click(server.url("/livestream"))
        assertEquals(Destination.Livestream, pending.take())
        // The sign-in activity was started for the signed-out user.
        assertEquals(".presentation.features.signup.LoginActivity", shadowOf(activity).nextStartedActivity.component!!.shortClassName)

        StandIn.signIn(server)
        open(Destination.Tours)
        StandIn.waitUntil { shadowOf(web()).lastLoadedUrl == server.url("/tours") }
        // The web view sends the same session cookie the app keeps in its preferences.
        assertEquals(StandIn.preferences().sessionCookie, CookieManager.getInstance().getCookie(server.url("/tours")))
        // An event link in the tours page opens the native event screen.
        click(server.url("/events/$id"))
        StandIn.waitUntil { text(R.id.tour_event_status).text == "You haven't RSVP'd yet" }
        assertEquals("Spring Tour\nApr 12, 2027 · The Roundhouse, London", text(R.id.tour_event_details).text)
        text(R.id.tour_event_rsvp).performClick()
        StandIn.waitUntil { text(R.id.tour_event_status).text == "You're going" }
        // Reopening the event shows the RSVP the server now holds.
        open(Destination.TourEvent(id))
        StandIn.waitUntil { text(R.id.tour_event_rsvp).text == "Cancel RSVP" }
        text(R.id.tour_event_code).performClick()
        // The first tap claims a code and the button then offers to copy it; the second tap copies
        // it.
        StandIn.waitUntil { text(R.id.tour_event_code).text == "Copy code PRESALE-1" }
        text(R.id.tour_event_code).performClick()
        assertEquals("PRESALE-1", getApplication().getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun livestreamFollowsTheLiveStartingAndEnding() = StandIn.start().use { server ->
        StandIn.signIn(server)
        // Once signed in, the app boots straight to home.
        StandIn.waitUntil(15000) { activity.navigator.currentFragment() is HomeFragment }
        open(Destination.Livestream)
        assertEquals(server.url("/livestream"), shadowOf(web(R.id.livestream_web_view)).lastLoadedUrl)
        // The app must hold an open connection before the server announces anything, or the news
        // would reach nobody.
        StandIn.waitUntil { server.main.openConnections > 0 }
        // Run inside the wait, the announcement repeats until it reports a positive count.
        StandIn.waitUntil { server.main.livestreamStarted("Rehearsal") > 0 }
        StandIn.waitUntil { text(R.id.livestream_status).text == "Live now: Rehearsal" }
        StandIn.waitUntil { server.main.livestreamEnded() > 0 }
        StandIn.waitUntil { text(R.id.livestream_status).text == "The live has ended" }
    }

    @Test
    fun aClaimedCodeIsAnsweredAgainRsvpIsPerUserAndNoCodesLeftRefuses() = StandIn.start().use { server ->
        val id = server.tours.events.keys.first()
        // Built directly, so requests go out with whatever session the latest signIn stored.
        val repository = TourRepositoryImpl(TourApi(), (getApplication() as App).eventsTracker, true)
        runBlocking {
            StandIn.signIn(server, email = "one@example.com")
            repository.updateRsvp(id, true)
            assertEquals("PRESALE-1", repository.claimCode(id))
            // Claiming twice returns the same code rather than a second one.
            assertEquals("PRESALE-1", repository.claimCode(id))
            StandIn.signIn(server, email = "two@example.com")
            // RSVP belongs to each user: the second user sees none.
            assertEquals(false, repository.getTourEvent(id).rsvp)
            // The test expects the second user's claim to fail with an ApiError carrying 422.
            assertEquals(422, (runCatching { repository.claimCode(id) }.exceptionOrNull() as ApiError).code)
        }
    }
}
