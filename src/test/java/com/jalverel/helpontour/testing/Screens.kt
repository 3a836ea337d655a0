/*
 * Launches the app's main activity for a test and gives short helpers to navigate and to find
 * views on whichever fragment the navigator shows now. Building a Screens blocks until home is
 * shown, so the session must already be stored; open then waits for a fresh fragment instance, and
 * close shuts the activity.
 */
package com.jalverel.helpontour.testing

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.Closeable

/** The main screen, started through the splash (signed in, it leads to home), and the screen it shows. */
class Screens : Closeable {
    /**
     * setup() takes the activity through create, start and resume.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity = controller.get()
    val navigator get() = activity.navigator

    init {
        StandIn.waitUntil { current() is HomeFragment }
    }

    override fun close() = controller.close()

    /** Opens [destination] and waits until a new [T] (not the screen shown before) has its view. */
    inline fun <reified T : Fragment> open(destination: Destination): T {
        val before = current()
        navigator.navigate(destination)
        // Comparing by identity means reopening a screen of the same type still waits for the new
        // instance.
        StandIn.waitUntil { current() !== before && (current() as? T)?.view != null }
        return current() as T
    }

    fun current() = navigator.currentFragment()
    fun <T : View> view(id: Int): T = current()!!.requireView().findViewById(id)
    fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * The looper is idled after the click so posted work runs before the caller checks anything.
     */
    fun click(id: Int, root: View = current()!!.requireView()) = root.findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
}
