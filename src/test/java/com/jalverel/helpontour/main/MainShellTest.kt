package com.jalverel.helpontour.main

import android.Manifest
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import com.jalverel.helpontour.presentation.legacy.modules.Tours.TourFragment
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesFragment
import com.jalverel.helpontour.stubs.StandInServer
import com.jalverel.helpontour.stubs.sdk.PushMessaging
import com.jalverel.helpontour.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    private fun MainActivity.current() = supportFragmentManager.findFragmentById(R.id.navigation_host_container)

    /** Launches the app signed in and waits until the splash has led to the home screen. */
    private fun <T> signedInMain(block: (StandInServer, StandInServer.StoredUser, MainActivity) -> T) = StandIn.start().use { server ->
        val user = StandIn.signIn(server)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            StandIn.waitUntil { activity.current() is HomeFragment }
            block(server, user, activity)
        }
    }

    @Test
    fun mainShellShowsConfiguredTabsFollowsTheLiveConnectionAndSignsOut() = signedInMain { server, user, activity ->
        val bar = activity.binding.bottomNavBar
        assertEquals(View.VISIBLE, activity.binding.mainToolbar.visibility)
        assertEquals(listOf("Home", "Updates", "Tours", "Community", "Menu"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        assertEquals("Music", (activity.binding.centralButtonContainer.getChildAt(0) as Button).text)
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        StandIn.waitUntil { server.pushTokens[PushMessaging.token] == user.id }

        bar.selectedItemId = 1
        StandIn.waitUntil { activity.current() is UpdatesFragment }

        // The live connection: a user update refreshes the stored user; a livestream is announced.
        server.users.getValue(user.id).name = "Renamed Fan"
        StandIn.waitUntil { server.main.userUpdated(user.id) > 0 }
        StandIn.waitUntil { StandIn.preferences().user?.name == "Renamed Fan" }
        server.main.livestreamStarted("Tonight")
        StandIn.waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.main_live_started) }

        bar.selectedItemId = 4
        StandIn.waitUntil { activity.supportFragmentManager.findFragmentByTag("MenuBottomSheetFragment") != null }
        val menu = activity.supportFragmentManager.findFragmentByTag("MenuBottomSheetFragment") as DialogFragment
        val signOut = menu.requireView().findViewById<View>(R.id.menu_entries).let { it as android.view.ViewGroup }
            .let { list -> (0 until list.childCount).map { list.getChildAt(it) as Button }.single { it.text == "Sign out" } }
        signOut.performClick()
        StandIn.waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        assertFalse(StandIn.preferences().isSignedIn)
        assertTrue(server.pushTokens.isEmpty())
        StandIn.waitUntil { server.main.openConnections == 0 }
    }

    @Test
    fun homeShowsTheConfiguredSectionsAndTheirButtonsOpenTheirScreens() = signedInMain { _, _, activity ->
        val home = activity.current()!!.requireView()
        assertEquals("Welcome back", home.findViewById<android.widget.TextView>(R.id.home_title).text)
        val sections = home.findViewById<android.widget.LinearLayout>(R.id.home_sections)
        assertEquals(3, sections.childCount)
        sections.getChildAt(1).findViewById<android.widget.LinearLayout>(R.id.home_section_buttons).getChildAt(0).performClick()
        StandIn.waitUntil { activity.current() is TourFragment }
    }
}
