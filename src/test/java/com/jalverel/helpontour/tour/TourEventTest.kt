package com.jalverel.helpontour.tour

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomFragment
import com.jalverel.helpontour.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TourEventTest {
    @Test
    fun eventShowsDetailsRsvpTogglesAndSurvivesReopeningClaimedCodeIsCopied() = StandIn.start().use { server ->
        val user = StandIn.signIn(server)
        val event = server.tours.addEvent("Summer Tour", "2027-07-01", "Olympia", "Paris", listOf("CODE-1"))
        startMain().use { controller ->
            val activity = controller.get()
            var view = activity.open(Destination.TourEvent(event.id))
            StandIn.waitUntil { view.text(R.id.tour_event_name) == "Summer Tour" }
            assertEquals("Jul 1, 2027 · Olympia, Paris", view.text(R.id.tour_event_details))
            assertEquals("You haven't RSVP'd yet", view.text(R.id.tour_event_rsvp_state))
            assertEquals("I'm going", view.text(R.id.tour_event_rsvp))

            view.findViewById<View>(R.id.tour_event_rsvp).performClick()
            StandIn.waitUntil { view.text(R.id.tour_event_rsvp_state) == "You're going" }
            assertTrue(user.id in event.rsvps)

            view = activity.open(Destination.TourEvent(event.id))
            StandIn.waitUntil { view.text(R.id.tour_event_rsvp_state) == "You're going" }
            assertEquals("Cancel RSVP", view.text(R.id.tour_event_rsvp))

            view.findViewById<View>(R.id.tour_event_claim).performClick()
            StandIn.waitUntil { view.text(R.id.tour_event_code) == "CODE-1" }
            view.findViewById<View>(R.id.tour_event_copy).performClick()
            val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            assertEquals("CODE-1", clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertEquals("Code copied to the clipboard", view.text(R.id.tour_event_message))
        }
    }

    @Test
    fun claimWithNoCodesLeftShowsTheRefusalAndBusyServerOpensTheWaitingRoom() = StandIn.start().use { server ->
        StandIn.signIn(server)
        val event = server.tours.addEvent("Summer Tour", "2027-07-02", "Olympia", "Paris", emptyList())
        startMain().use { controller ->
            val activity = controller.get()
            val view = activity.open(Destination.TourEvent(event.id))
            StandIn.waitUntil { view.text(R.id.tour_event_name) == "Summer Tour" }
            view.findViewById<View>(R.id.tour_event_claim).performClick()
            StandIn.waitUntil { view.text(R.id.tour_event_message) == "No codes left for this event" }
            assertEquals("", view.text(R.id.tour_event_code))

            server.main.admitAfterPolls = null
            server.busy = true
            view.findViewById<View>(R.id.tour_event_rsvp).performClick()
            StandIn.waitUntil { activity.navigator.currentFragment() is WaitingRoomFragment }
        }
    }
}
