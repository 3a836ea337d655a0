package com.jalverel.helpontour.presentation.features.signup

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.toBundle
import com.jalverel.helpontour.presentation.features.main.navigation.toDestination
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import com.jalverel.helpontour.testing.StandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private fun login(destination: Destination): ActivityController<LoginActivity> = Robolectric.buildActivity(
        LoginActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(Navigator.EXTRA_DESTINATION, destination.toBundle()),
    ).setup()

    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun LoginActivity.click(id: Int) {
        findViewById<TextView>(id).performClick()
        StandIn.waitUntil { true }
    }

    private fun LoginActivity.shown() = supportFragmentManager.findFragmentById(R.id.login_navigation_host_container)

    /** The activity the app started next, once it has. */
    private fun started(): Intent {
        var intent: Intent? = null
        StandIn.waitUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun signUpFromWelcomeLandsOnMainSignedIn_andTheNextStartGoesStraightHome() {
        StandIn.start().use { server ->
            val activity = login(Destination.Welcome).get()
            activity.click(R.id.welcome_sign_up)
            assertTrue(activity.shown() is SignUpFragment)
            activity.type(R.id.sign_up_name, "Ann")
            activity.type(R.id.sign_up_email, "ann@example.com")
            activity.type(R.id.sign_up_password, "secret1")
            activity.click(R.id.sign_up_button)

            val main = started()
            assertEquals(MainActivity::class.java.name, main.component?.className)
            assertEquals(Destination.Main, main.getBundleExtra(Navigator.EXTRA_DESTINATION)?.toDestination())
            assertEquals("Ann", server.users.values.single { it.email == "ann@example.com" }.name)
            assertEquals("ann@example.com", StandIn.preferences().user?.email)
            assertTrue(StandIn.preferences().isSignedIn)

            Robolectric.buildActivity(MainActivity::class.java).setup().use { next ->
                StandIn.waitUntil { next.get().supportFragmentManager.findFragmentById(R.id.navigation_host_container) is HomeFragment }
            }
        }
    }

    @Test
    fun signInRefusesEmptyFieldsAndShowsTheServersError_thenResumesThePendingAction() {
        StandIn.start().use { server ->
            server.createUser("Fan", "fan@example.com", "secret1")
            val activity = login(Destination.SignIn).get()
            val error = activity.findViewById<TextView>(R.id.sign_in_error)

            activity.click(R.id.sign_in_button)
            assertEquals("Please enter your e-mail", error.text.toString())
            activity.type(R.id.sign_in_email, "fan@example.com")
            activity.click(R.id.sign_in_button)
            assertEquals("Please enter your password", error.text.toString())
            assertTrue(server.sessions.isEmpty())

            activity.type(R.id.sign_in_password, "wrong!")
            activity.click(R.id.sign_in_button)
            StandIn.waitUntil { error.text.toString() == "Invalid e-mail or password" }
            assertFalse(StandIn.preferences().isSignedIn)
            assertTrue(activity.shown() is SignInFragment)

            (activity.shown() as SignInFragment).pendingActionRepository.save(Destination.TourEvent(7))
            activity.type(R.id.sign_in_password, "secret1")
            activity.click(R.id.sign_in_button)
            val resumed = started()
            assertEquals(MainActivity::class.java.name, resumed.component?.className)
            assertEquals(Destination.TourEvent(7), resumed.getBundleExtra(Navigator.EXTRA_DESTINATION)?.toDestination())
            assertTrue(StandIn.preferences().isSignedIn)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun signUpRefusesATakenEmailWithTheServersMessage() {
        StandIn.start().use { server ->
            server.createUser("Fan", "fan@example.com", "secret1")
            val activity = login(Destination.SignUp).get()
            activity.type(R.id.sign_up_name, "Other")
            activity.type(R.id.sign_up_email, "FAN@example.com")
            activity.type(R.id.sign_up_password, "secret2")
            activity.click(R.id.sign_up_button)
            val error = activity.findViewById<TextView>(R.id.sign_up_error)
            StandIn.waitUntil { error.text.toString() == "Email has already been taken" }
            assertEquals(1, server.users.values.count { it.email.equals("fan@example.com", ignoreCase = true) })
            assertFalse(StandIn.preferences().isSignedIn)
        }
    }
}
