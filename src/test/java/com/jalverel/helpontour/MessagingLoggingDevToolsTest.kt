/*
 * Robolectric tests for push messaging, analytics gating, feature-flag rules, the cancelable main
 * scope and the environment switcher. Most of them run against the server from StandIn.start with
 * a signed-in user. They poll with StandIn.waitUntil wherever work finishes asynchronously. app is
 * a getter, so each test reads the Application that Robolectric created for it.
 */
package com.jalverel.helpontour

import android.app.NotificationManager
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.jalverel.helpontour.core.coroutines.CancelableMainScopeImpl
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbar
import com.jalverel.helpontour.presentation.features.devTools.ComponentsActivity
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentActivity
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import com.jalverel.helpontour.stubs.sdk.DatadogSdk
import com.jalverel.helpontour.stubs.sdk.FirebaseAnalyticsSdk
import com.jalverel.helpontour.stubs.sdk.PushMessaging.RemoteMessage
import com.jalverel.helpontour.testing.StandIn
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagingLoggingDevToolsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Test
    fun pushTokenIsPostedAndMessageOpensItsScreen() = StandIn.start().use { server ->
        val user = StandIn.signIn(server)
        // create() runs onCreate, so the service is ready for the callbacks called directly below.
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        service.onNewToken("token-1")
        // The server maps each posted token to a user id, so this proves the token was sent for
        // the signed-in user.
        StandIn.waitUntil { server.pushTokens["token-1"] == user.id }

        // A message linking to event 7 must post exactly one notification; single() fails on zero
        // or on several.
        service.onMessageReceived(RemoteMessage(mapOf("link" to "helpontour://events/7"), "Tour", null))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component?.className)
        // Decoding the saved content intent with BaseDeepLinkBuilder proves that a tap reopens
        // MainActivity on TourEvent(7).
        assertEquals(Destination.TourEvent(7), BaseDeepLinkBuilder(app).destinationFor(open))
    }

    @Test
    fun trackedEventReachesAnalyticsWithTheUserOnlyWhenFlagsAllow() = StandIn.start().use { server ->
        val user = StandIn.signIn(server)
        // Tracked before MainActivity has loaded the flags; the last assertion expects it never to
        // reach FirebaseAnalyticsSdk.
        app.eventsTracker.trackEvent("before_configuration")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        StandIn.waitUntil { app.featureFlagsProvider.isEnabled(FeatureFlagsProvider.ANALYTICS) }

        app.eventsTracker.trackEvent("tour_event_viewed", mapOf("event_id" to 7))
        // FirebaseAnalyticsSdk is checked without waiting, together with its params and user id;
        // DatadogSdk is polled next because its event and user arrive later.
        assertEquals(7, FirebaseAnalyticsSdk.events.last { it.name == "tour_event_viewed" }.params["event_id"])
        assertEquals(user.id.toString(), FirebaseAnalyticsSdk.userId)
        StandIn.waitUntil { DatadogSdk.rum.any { it.name == "tour_event_viewed" } && DatadogSdk.userId == user.id.toString() }
        assertFalse(FirebaseAnalyticsSdk.events.any { it.name == "before_configuration" })
    }

    @Test
    fun flagRules() {
        val fan = User(1, "Fan", "fan@example.com")
        val users = listOf(null, fan, fan.copy(subscriber = true))
        val on = listOf("true", "false", "signed_in", "subscribers", "someday")
            .map { rule -> users.map { FeatureFlagsProvider.isOn(JsonPrimitive(rule), it) } }
        // Reading the rows: true is on for everyone, false for no one, signed_in for both users,
        // subscribers only for the subscriber, and an unknown rule such as someday for no one.
        assertEquals("[[true, true, true], [false, false, false], [false, true, true], [false, false, true], [false, false, false]]", "$on")
    }

    @Test
    fun cancelEndsTheScopesCoroutinesOnly() {
        val scope = CancelableMainScopeImpl()
        val running = scope.launch { awaitCancellation() }
        scope.cancel()
        assertTrue(running.isCancelled)
        var ranAfter = false
        // The scope still accepts work after cancel, so cancel ends the running coroutines without
        // closing the scope.
        scope.launch { ranAfter = true }
        StandIn.waitUntil { ranAfter }
    }

    @Test
    fun switchingEnvironmentSignsOutAndRestartsOnIt() = StandIn.start().use { server ->
        StandIn.signIn(server)
        // Starting from a different base URL lets the later ApiClient check show that the switch
        // really happened.
        StandIn.preferences().baseUrl = "https://elsewhere.invalid/"
        val activity = Robolectric.buildActivity(ChangeEnvironmentActivity::class.java).setup().get()
        fun choose(url: String) {
            activity.findViewById<RadioGroup>(R.id.environments).check(2)
            activity.findViewById<EditText>(R.id.custom_url).setText(url)
            activity.findViewById<TextView>(R.id.apply_environment).performClick()
        }
        // An unparseable URL must bring up environment_error.
        choose("not a url")
        StandIn.waitUntil { activity.findViewById<TextView>(R.id.environment_error).isShown }

        // A valid URL must finish the screen, restart MainActivity, repoint ApiClient at the
        // server and sign the user out.
        choose(server.url())
        StandIn.waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(server.url("/x"), ApiClient.url("/x"))
        assertFalse(StandIn.preferences().isSignedIn)

        // ComponentsActivity, another dev tool, must open with its toolbar titled Components.
        val components = Robolectric.buildActivity(ComponentsActivity::class.java).setup().get()
        assertEquals("Components", components.findViewById<HelpOnTourToolbar>(R.id.components_toolbar).titleView.text)
    }
}
