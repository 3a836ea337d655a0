/*
 * Tests the signed-in main screen: the configured bottom tabs and central button, the notification
 * permission and push token, live user updates, and signing out from the menu, including the
 * waiting-room detour. It also checks that home sections open their screens. signedIn starts a
 * server, signs a user in and runs each body with Screens as receiver, so activity and current()
 * come from that Screens. Both the Screens and the server are closed afterwards.
 */
package com.jalverel.helpontour.main

import android.Manifest
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.devTools.changeEnvironment.ChangeEnvironmentActivity
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.legacy.modules.Tours.TourFragment
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment
import com.jalverel.helpontour.stubs.StandInServer
import com.jalverel.helpontour.stubs.sdk.PushMessaging
import com.jalverel.helpontour.testing.Screens
import com.jalverel.helpontour.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    /**
     * single throws unless exactly one Button child has this text.
     */
    private fun ViewGroup.button(text: String) = children.filterIsInstance<Button>().single { it.text == text }

    /** Starts the app signed in; the splash leads to home. */
    private fun signedIn(block: Screens.(StandInServer, StandInServer.StoredUser) -> Unit) = StandIn.start().use { server ->
        val user = StandIn.signIn(server)
        // Screens is built after the sign-in, so the splash sees a session and goes on to home.
        Screens().use { it.block(server, user) }
    }

    @Test
    fun shellHasTheConfiguredTabsFollowsTheLiveConnectionAndSignsOut() = signedIn { server, user ->
        val bar = activity.binding.bottomNavBar
        assertEquals(listOf("Home", "Updates", "Tours", "Community", "Menu"), bar.menu.children.map { it.title.toString() }.toList())
        assertEquals("Music", (activity.binding.centralButtonContainer.getChildAt(0) as Button).text)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // The push token is registered on the server under the signed-in user's id.
        StandIn.waitUntil { server.pushTokens[PushMessaging.token] == user.id }
        // Item ids here are indexes into the tab list, so 1 is Updates and 4 is Menu.
        bar.selectedItemId = 1
        StandIn.waitUntil { current() is UpdatesFragment }

        // Renaming on the server must reach the app over the live connection: first the server
        // counts an update sent, then the stored user picks up the new name.
        server.users.getValue(user.id).name = "Renamed"
        StandIn.waitUntil { server.main.userUpdated(user.id) > 0 }
        StandIn.waitUntil { StandIn.preferences().user?.name == "Renamed" }

        bar.selectedItemId = 4
        // The menu is a bottom sheet found by tag; the lambda looks it up again on every call.
        val menu = { activity.supportFragmentManager.findFragmentByTag("MenuBottomSheetFragment")?.view as ViewGroup? }
        StandIn.waitUntil { menu() != null }
        // Busy: the waiting room, back to the screen, still signed in; then the sign-out goes through.
        server.busy = true
        // While busy, sign-out goes through the waiting room and returns to Updates. Nothing is
        // cleared: the user is still signed in and the push token is kept.
        menu()!!.button("Sign out").performClick()
        StandIn.waitUntil { !server.busy && current() is UpdatesFragment }
        assertTrue(StandIn.preferences().isSignedIn && server.pushTokens.isNotEmpty())
        // The second sign-out goes through: it starts LoginActivity, clears the session, removes
        // the push token and closes the live connection.
        menu()!!.button("Sign out").performClick()
        StandIn.waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertFalse(StandIn.preferences().isSignedIn)
        assertEquals(0, server.pushTokens.size)
        StandIn.waitUntil { server.main.openConnections == 0 }
        // The dev tools open from the menu too.
        shadowOf(activity).nextStartedActivity
        menu()!!.button("Change environment").performClick()
        assertEquals(ChangeEnvironmentActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun homeShowsTheConfiguredSectionsWhoseButtonsOpenTheirScreens() = signedIn { _, _ ->
        val home = current()!!.requireView()
        assertEquals("Welcome back", home.findViewById<TextView>(R.id.home_title).text)
        home.findViewById<ViewGroup>(R.id.home_sections).button("Tour dates").performClick()
        StandIn.waitUntil { current() is TourFragment }
    }
}
