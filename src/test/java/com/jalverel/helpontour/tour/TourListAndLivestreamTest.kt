package com.jalverel.helpontour.tour

import android.webkit.CookieManager
import android.webkit.WebView
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TourListAndLivestreamTest {
    @Test
    fun tourListLoadsWithTheSessionAndAnEventLinkOpensTheEventScreen() = StandIn.start().use { server ->
        StandIn.signIn(server)
        val event = server.tours.events.values.first()
        startMain().use { controller ->
            val activity = controller.get()
            val web = activity.open(Destination.Tours).findViewById<WebView>(R.id.web_view)
            StandIn.waitUntil { shadowOf(web).lastLoadedUrl == server.url("/tours") }
            assertEquals(StandIn.preferences().sessionCookie, CookieManager.getInstance().getCookie(server.url("/tours")))

            assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, request(server.url("/events/${event.id}"))))
            StandIn.waitUntil { activity.navigator.currentFragment() is TourEventFragment }
            assertEquals(event.id, activity.navigator.currentFragment()!!.requireArguments().getLong(Navigator.ARG_ID))
        }
    }

    @Test
    fun livestreamScreenFollowsTheLiveStartingAndEnding() = StandIn.start().use { server ->
        StandIn.signIn(server)
        startMain().use { controller ->
            val view = controller.get().open(Destination.Livestream)
            assertEquals(server.url("/livestream"), shadowOf(view.findViewById<WebView>(R.id.livestream_web_view)).lastLoadedUrl)
            assertEquals("No live right now", view.text(R.id.livestream_status))
            StandIn.waitUntil { server.main.openConnections > 0 }
            server.tours.startLive("Rehearsal")
            StandIn.waitUntil { view.text(R.id.livestream_status) == "Live now: Rehearsal" }
            server.tours.endLive()
            StandIn.waitUntil { view.text(R.id.livestream_status) == "The live has ended" }
        }
    }
}
