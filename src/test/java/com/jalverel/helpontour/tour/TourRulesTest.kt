package com.jalverel.helpontour.tour

import android.view.View
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.tour.TourApi
import com.jalverel.helpontour.data.tour.TourRepositoryImpl
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.legacy.modules.Tours.TourFragment
import android.webkit.WebView
import org.robolectric.Robolectric
import com.jalverel.helpontour.testing.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TourRulesTest {
    private val tracked = mutableListOf<String>()
    private val tracker = object : EventsTracker {
        override fun trackEvent(name: String, properties: Map<String, Any?>) { tracked += name }
        override fun trackScreen(name: String) = Unit
        override fun setUser(user: User?) = Unit
        override fun logError(throwable: Throwable, message: String?) = Unit
        override fun logInfo(message: String, attributes: Map<String, Any?>) = Unit
    }

    private fun refusal(block: suspend () -> Unit): ApiError =
        runCatching { runBlocking { block() } }.exceptionOrNull() as ApiError

    @Test
    fun aClaimedCodeIsAnsweredAgainRsvpIsPerUserAndAnEmptyEventRefuses() = StandIn.start().use { server ->
        val event = server.tours.addEvent("Tour", "2027-05-01", "Arena", "Oslo", listOf("A", "B"))
        val repository = TourRepositoryImpl(TourApi(), tracker, isUserSignedIn = true)
        runBlocking {
            StandIn.signIn(server, email = "one@example.com")
            assertEquals("A", repository.claimCode(event.id))
            assertEquals("A", repository.claimCode(event.id))
            assertTrue(repository.updateRsvp(event.id, going = true).rsvp)
            StandIn.signIn(server, email = "two@example.com")
            assertFalse(repository.getTourEvent(event.id).rsvp)
            assertEquals("B", repository.claimCode(event.id))
            StandIn.signIn(server, email = "three@example.com")
            assertEquals(422, refusal { repository.claimCode(event.id) }.code)
            assertTrue(repository.updateRsvp(event.id, going = true).rsvp)
            assertFalse(repository.updateRsvp(event.id, going = false).rsvp)
        }
        assertEquals(1, event.rsvps.size)
        assertEquals(listOf("tour_event_code_claimed", "tour_event_code_claimed", "tour_event_rsvp", "tour_event_viewed",
            "tour_event_code_claimed", "tour_event_rsvp", "tour_event_rsvp_cancelled"), tracked)
        assertEquals(401, refusal { TourRepositoryImpl(TourApi(), tracker, isUserSignedIn = false).claimCode(event.id) }.code)
    }

    @Test
    fun signedOutUserSeesTheEventAndIsSentToSignInToRsvpOrWatchTheLive() = StandIn.start().use { server ->
        val event = server.tours.addEvent("Tour", "2027-05-02", "Arena", "Oslo", listOf("A"))
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            StandIn.waitUntil { shadowOf(activity).nextStartedActivity != null }
            val view = activity.open(Destination.TourEvent(event.id))
            StandIn.waitUntil { view.text(R.id.tour_event_name) == "Tour" }
            assertEquals("Sign in to RSVP and claim a presale code", view.text(R.id.tour_event_rsvp_state))
            view.findViewById<View>(R.id.tour_event_rsvp).performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertTrue(event.rsvps.isEmpty())

            activity.open(Destination.Tours)
            val tours = activity.navigator.currentFragment() as TourFragment
            assertEquals(Destination.TourEvent(event.id), tours.pendingActionRepository.take())
            val web = tours.requireView().findViewById<WebView>(R.id.web_view)
            assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, request(server.url("/livestream"))))
            assertEquals(Destination.Livestream, tours.pendingActionRepository.take())
            assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

            activity.open(Destination.Livestream)
            assertEquals(Destination.Livestream, tours.pendingActionRepository.take())
        }
    }
}
