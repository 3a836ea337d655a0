package com.jalverel.helpontour.main

import android.content.Intent
import android.net.Uri
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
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
        StandIn.preferences().baseUrl = "http://127.0.0.1:4000/"
        val links = BaseDeepLinkBuilder(RuntimeEnvironment.getApplication())
        val cases = mapOf(
            "helpontour://events/7" to Destination.TourEvent(7),
            "helpontour://home" to Destination.Home,
            "/posts/3" to Destination.Comments(3),
            "/rewards/transactions" to Destination.LoyaltyTransactions,
            "/rewards/4" to Destination.LoyaltyRewardDetails(4),
            "/notifications/settings" to Destination.NotificationsSettings,
            "http://127.0.0.1:4000/users/5" to Destination.PublicProfile(5),
            // The platform's own pages without a native screen open on the web, other sites in the modal browser.
            "http://127.0.0.1:4000/faq" to Destination.Web("http://127.0.0.1:4000/faq"),
            "https://elsewhere.example/x" to Destination.ModalWeb("https://elsewhere.example/x"),
            "helpontour://nowhere" to null,
            "mailto:fan@example.com" to null,
            "" to null,
        )
        cases.forEach { (link, expected) -> assertEquals(link, expected, links.destinationFor(link)) }
        assertEquals(Destination.TourEvent(9), links.destinationFor(mapOf("type" to "event", "id" to "9")))
        assertEquals(Destination.Updates, links.destinationFor(mapOf("type" to "post", "link" to "/updates")))
        assertEquals(null, links.destinationFor(mapOf("type" to "post")))
        val extra = Intent().putExtra(Navigator.EXTRA_DESTINATION, Navigator.fragmentFor(Destination.Comments(2)).arguments)
        assertEquals(Destination.Comments(2), links.destinationFor(extra))
    }

    @Test
    fun aLinkOpensItsScreenWhenSignedInAndWaitsForTheSignInOtherwise() {
        StandIn.start().use { server ->
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("helpontour://events/7"))
            Robolectric.buildActivity(MainActivity::class.java, link).setup().use { controller ->
                val next = shadowOf(controller.get()).peekNextStartedActivity()
                assertEquals(LoginActivity::class.java.name, next.component?.className)
            }
            StandIn.signIn(server)
            Robolectric.buildActivity(MainActivity::class.java, link).setup().use { controller ->
                val activity = controller.get()
                StandIn.waitUntil { activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container) is TourEventFragment }
                val shown = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container)!!
                assertEquals(7L, shown.requireArguments().getLong(Navigator.ARG_ID))
            }
        }
    }
}
