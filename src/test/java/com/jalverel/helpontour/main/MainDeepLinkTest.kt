/*
 * Tests how links and push payloads become navigation destinations, and how MainActivity handles a
 * view intent when signed out and when signed in. The first test feeds strings and a payload map
 * to BaseDeepLinkBuilder. The second launches MainActivity twice with the same link, first while
 * signed out and then after signing in.
 */
package com.jalverel.helpontour.main

import android.content.Intent
import android.net.Uri
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import com.jalverel.helpontour.presentation.features.main.tour.event.TourEventFragment
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainDeepLinkTest {
    @Test
    fun linksAndNotificationPayloadsBecomeDestinations() {
        // The base URL decides which http links count as the platform's own; the links below use
        // the same host.
        StandIn.preferences().baseUrl = "http://127.0.0.1:4000/"
        val links = BaseDeepLinkBuilder(RuntimeEnvironment.getApplication())
        // Each link doubles as the assertion message, so a failure names the link that mapped
        // wrongly. Covered cases: the custom scheme, a bare path, the platform host, another host,
        // a video chosen by extension, and an unknown custom link that yields null.
        mapOf(
            "helpontour://events/7" to Destination.TourEvent(7),
            "/rewards/transactions" to Destination.LoyaltyTransactions,
            "http://127.0.0.1:4000/users/5" to Destination.PublicProfile(5),
            // The platform's pages without a native screen open on the web, other sites in the modal browser.
            "http://127.0.0.1:4000/faq" to Destination.Web("http://127.0.0.1:4000/faq"),
            "https://elsewhere.example/x" to Destination.ModalWeb("https://elsewhere.example/x"),
            "https://elsewhere.example/teaser.m3u8" to Destination.Video("https://elsewhere.example/teaser.m3u8"),
            "helpontour://nowhere" to null,
        ).forEach { (link, expected) -> assertEquals(link, expected, links.destinationFor(link)) }
        // A notification payload of type post with an id maps to the comments screen for that
        // post.
        assertEquals(Destination.Comments(9), links.destinationFor(mapOf("type" to "post", "id" to "9")))
    }

    @Test
    fun aLinkOpensItsScreenSignedInAndTheSignInFirstOtherwise() = StandIn.start().use { server ->
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("helpontour://events/7"))
        // Signed out, MainActivity starts LoginActivity instead of opening the linked screen.
        Robolectric.buildActivity(MainActivity::class.java, link).setup().use {
            assertEquals(LoginActivity::class.java.name, shadowOf(it.get()).peekNextStartedActivity().component?.className)
        }
        // Signing in between the launches changes only the stored session; the same intent then
        // opens the event screen.
        StandIn.signIn(server)
        Robolectric.buildActivity(MainActivity::class.java, link).setup().use {
            StandIn.waitUntil { it.get().supportFragmentManager.findFragmentById(R.id.navigation_host_container) is TourEventFragment }
        }
    }
}
