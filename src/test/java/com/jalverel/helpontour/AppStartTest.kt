/*
 * Launch smoke test. With the server from StandIn.start running, it checks that the Application
 * exposes featureFlagsProvider and eventsTracker. It then sets MainActivity up fully and expects
 * SplashFragment in navigation_host_container, along with the splash logo and background views.
 */
package com.jalverel.helpontour

import org.robolectric.RuntimeEnvironment
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.splash.SplashFragment
import com.jalverel.helpontour.testing.StandIn
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherShowsSplashFromTheAppsOwnGraph() {
        // use closes the server when the block ends, even after a failed assertion.
        StandIn.start().use {
            val app = RuntimeEnvironment.getApplication() as App
            assertNotNull(app.featureFlagsProvider)
            assertNotNull(app.eventsTracker)
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                val shown = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container)
                // The message names the fragment actually found, so a wrong start screen shows up
                // in the failure.
                assertTrue("splash expected, got $shown", shown is SplashFragment)
                assertNotNull(activity.findViewById(R.id.splash_layout_logo_id))
                assertNotNull(activity.findViewById(R.id.splash_layout_bg_id))
            }
        }
    }
}
