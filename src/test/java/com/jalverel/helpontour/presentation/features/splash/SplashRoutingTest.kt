package com.jalverel.helpontour.presentation.features.splash

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.R
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.configuration.HandleBaseUrlOverrideUseCaseImpl
import com.jalverel.helpontour.domain.user.DeleteAllUserDataImpl
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.toDestination
import com.jalverel.helpontour.presentation.features.signup.LoginActivity
import com.jalverel.helpontour.presentation.features.signup.WelcomePageFragment
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import com.jalverel.helpontour.stubs.StandInServer
import com.jalverel.helpontour.testing.StandIn
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Starts the app and returns the destination the splash opens in LoginActivity. */
    private fun loginDestination(): Destination? {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        var intent: Intent? = null
        StandIn.waitUntil { nextStarted()?.also { intent = it } != null }
        assertEquals(LoginActivity::class.java.name, intent!!.component?.className)
        return intent!!.getBundleExtra(Navigator.EXTRA_DESTINATION)?.toDestination()
    }

    @Test
    fun firstStartShowsWelcome_aSignedInStartGoesHome() {
        StandIn.start().use { server ->
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            var intent: Intent? = null
            StandIn.waitUntil { nextStarted()?.also { intent = it } != null }
            assertEquals(Destination.Welcome, intent!!.getBundleExtra(Navigator.EXTRA_DESTINATION)?.toDestination())
            assertTrue(main.configurationRepository.artistConfiguration().containsKey("login"))
            val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
            assertTrue(login.supportFragmentManager.findFragmentById(R.id.login_navigation_host_container) is WelcomePageFragment)
            assertEquals("Help On Tour fan club", login.binding.loginToolbar.titleView.text)

            StandIn.signIn(server)
            val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            StandIn.waitUntil { again.supportFragmentManager.findFragmentById(R.id.navigation_host_container) is HomeFragment }
        }
    }

    @Test
    fun welcomeOnlyUntilTheFirstSignIn_andAKeptConfigurationStandsInForAnUnreachableServer() {
        StandIn.start().use {
            StandIn.preferences().welcomeShown = true
            assertEquals(Destination.SignIn, loginDestination())
        }
        // The server is gone now: the configuration loaded above is enough to go on.
        assertEquals(Destination.SignIn, loginDestination())
    }

    @Test
    fun anUnreachableServerWithoutAKeptConfigurationShowsTheErrorAndStays() {
        StandIn.preferences().baseUrl = StandInServer().start().also { it.close() }.url()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val splash = main.supportFragmentManager.findFragmentById(R.id.navigation_host_container) as SplashFragment
        val viewModel = ViewModelProvider(splash)[SplashViewModel::class.java]
        StandIn.waitUntil { viewModel.state.value.error != null }
        assertNull(viewModel.state.value.destination)
        assertNull(nextStarted())
    }

    @Test
    fun aBaseUrlOverrideMovesTheAppAndSignsOut_exceptInTheGlobalApp() {
        StandIn.start().use { server ->
            StandIn.signIn(server)
            val preferences = StandIn.preferences()
            val configuration = JsonObject(mapOf(HandleBaseUrlOverrideUseCaseImpl.KEY to JsonPrimitive("http://127.0.0.1:1/")))
            fun handle(global: Boolean) =
                HandleBaseUrlOverrideUseCaseImpl(Is237GlobalApp(global), DeleteAllUserDataImpl(preferences), preferences)(configuration)

            assertFalse(handle(global = true))
            assertTrue(preferences.isSignedIn)
            assertTrue(handle(global = false))
            assertEquals("http://127.0.0.1:1/", preferences.baseUrl)
            assertFalse(preferences.isSignedIn)
            assertFalse("the same URL again changes nothing", handle(global = false))
        }
    }
}
