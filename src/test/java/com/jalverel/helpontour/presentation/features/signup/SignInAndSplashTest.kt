/*
 * Tests sign-up, sign-in and the splash that routes the app at start. Covered: first-start
 * welcome, sign-up leading to main, validation and wrong-password errors, resuming a pending
 * action after sign-in, starting with kept configuration while offline, a splash error without it,
 * and base-URL overrides. MainActivity is started and the LoginActivity intent it launches is
 * captured. That intent builds the login screen, which shows the destination carried in its bundle
 * extra.
 */
package com.jalverel.helpontour.presentation.features.signup

import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.configuration.HandleBaseUrlOverrideUseCaseImpl
import com.jalverel.helpontour.domain.user.DeleteAllUserDataImpl
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Destination.SignIn
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator.Companion.EXTRA_DESTINATION
import com.jalverel.helpontour.presentation.features.main.navigation.toBundle
import com.jalverel.helpontour.presentation.features.main.navigation.toDestination
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import com.jalverel.helpontour.presentation.features.splash.SplashViewModel
import com.jalverel.helpontour.stubs.StandInServer
import com.jalverel.helpontour.testing.StandIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInAndSplashTest {
    /**
     * A getter, so every access fetches the preferences again.
     */
    private val prefs get() = StandIn.preferences()

    private fun startApp() = buildActivity(MainActivity::class.java).setup().get()

    private fun started(target: Class<*>): Pair<Intent, Destination?> {
        var intent: Intent? = null
        // nextStartedActivity removes each intent it returns, so intents for other activities are
        // consumed and dropped while waiting for the target.
        StandIn.waitUntil { shadowOf(getApplication()).nextStartedActivity?.takeIf { it.component?.className == target.name }.also { intent = it } != null }
        // The destination comes from the intent's bundle extra and is null when the extra is
        // absent.
        return intent!! to intent!!.getBundleExtra(EXTRA_DESTINATION)?.toDestination()
    }

    private fun LoginActivity.text(id: Int) = findViewById<TextView>(id)

    private fun LoginActivity.submit(vararg values: Pair<Int, String>) {
        values.forEach { (id, value) -> text(id).text = value }
        text(R.id.account_submit).performClick()
        // A condition that is already true ends waitUntil after one check.
        StandIn.waitUntil { true }
    }

    private fun LoginActivity.shown() = supportFragmentManager.findFragmentById(R.id.login_navigation_host_container)

    @Test
    fun firstStartWelcomes_signUpLandsOnMain_nextStartGoesHome() = StandIn.start().use { server ->
        startApp()
        // On a first start, the splash sends the user to the welcome destination.
        val (intent, destination) = started(LoginActivity::class.java)
        assertEquals(Destination.Welcome, destination)
        // LoginActivity is built from the captured intent, so it opens on the destination that
        // intent carries.
        val login = buildActivity(LoginActivity::class.java, intent).setup().get()
        assertEquals("Help On Tour fan club", login.binding.loginToolbar.titleView.text)
        login.text(R.id.welcome_sign_up).performClick()
        StandIn.waitUntil { login.shown() is SignUpFragment }
        // Sign-up creates the user on the server, stores the session and starts MainActivity on
        // Main; the next start then goes straight to home.
        login.submit(R.id.account_name to "Ann", R.id.account_email to "ann@example.com", R.id.account_password to "secret1")

        assertEquals(Destination.Main, started(MainActivity::class.java).second)
        assertTrue(prefs.isSignedIn && server.users.values.any { it.name == "Ann" && it.email == "ann@example.com" })
        val next = startApp()
        StandIn.waitUntil { next.supportFragmentManager.findFragmentById(R.id.navigation_host_container) is HomeFragment }
    }

    @Test
    fun signInRefusesEmptyFieldsAndBadPassword_thenResumesPendingAction() = StandIn.start().use { server ->
        server.createUser("Fan", "fan@example.com", "secret1")
        val taken = runCatching { runBlocking { App.userRepository.signUp("Other", "FAN@example.com", "secret2") } }
        assertEquals("Email has already been taken", taken.exceptionOrNull()?.message)

        val login = buildActivity(LoginActivity::class.java, Intent(getApplication(), LoginActivity::class.java).putExtra(EXTRA_DESTINATION, SignIn.toBundle())).setup().get()
        val error = login.text(R.id.account_error)
        // Validation stops at the first empty field, e-mail before password, and no session is
        // created while a field is empty.
        login.submit()
        assertEquals("Please enter your e-mail", error.text.toString())
        login.submit(R.id.account_email to "fan@example.com")
        assertEquals("Please enter your password", error.text.toString())
        assertTrue(server.sessions.isEmpty())
        login.submit(R.id.account_password to "wrong!")
        // A wrong password leaves the user signed out and on the sign-in screen.
        StandIn.waitUntil { error.text.toString() == "Invalid e-mail or password" }
        assertTrue(!prefs.isSignedIn && login.shown() is SignInFragment)

        (login.shown() as SignInFragment).pendingActionRepository.save(Destination.TourEvent(7))
        login.submit(R.id.account_password to "secret1")
        assertEquals(Destination.TourEvent(7), started(MainActivity::class.java).second)
        assertTrue(prefs.isSignedIn && login.isFinishing)
    }

    @Test
    fun welcomeOnlyOnce_keptConfigurationServesWhenOffline_elseError() {
        // Once the welcome has been shown, the start goes to sign-in. After use closes the server,
        // the kept configuration still leads to sign-in.
        StandIn.start().use {
            prefs.welcomeShown = true
            startApp()
            assertEquals(SignIn, started(LoginActivity::class.java).second)
        }
        startApp()
        assertEquals(SignIn, started(LoginActivity::class.java).second)

        // clearAll drops the kept configuration. The base URL is then a server that was started
        // and closed at once, so the splash has nothing to load. It sets an error and starts no
        // activity.
        prefs.clearAll()
        prefs.baseUrl = StandInServer().start().also { it.close() }.url()
        val splash = startApp().supportFragmentManager.findFragmentById(R.id.navigation_host_container)!!
        StandIn.waitUntil { ViewModelProvider(splash)[SplashViewModel::class.java].error.value != null }
        assertEquals(null, shadowOf(getApplication()).nextStartedActivity)
    }

    @Test
    fun baseUrlOverrideMovesAndSignsOut_exceptInGlobalApp() = StandIn.start().use { server ->
        StandIn.signIn(server)
        // The payload maps the override key to a new base URL.
        val moveTo = JsonObject(mapOf(HandleBaseUrlOverrideUseCaseImpl.KEY to JsonPrimitive("http://127.0.0.1:1/")))
        fun move(global: Boolean) = HandleBaseUrlOverrideUseCaseImpl(Is237GlobalApp(global), DeleteAllUserDataImpl(prefs), prefs)(moveTo)
        // In the global app the override is ignored and the session kept; otherwise it moves the
        // base URL, signs out and returns true. Repeating the same URL returns false.
        assertTrue(!move(global = true) && prefs.isSignedIn)
        assertTrue(move(global = false) && prefs.baseUrl == "http://127.0.0.1:1/" && !prefs.isSignedIn)
        assertTrue(!move(global = false))
    }
}
