package com.jalverel.helpontour.profile

import android.view.View
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.splash.SplashFragment
import com.jalverel.helpontour.testing.StandIn
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Starts the app's main screen (past the splash) and opens screens in it the app's own way. */
class ProfileScreens : AutoCloseable {
    private val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    init {
        StandIn.waitUntil { current().let { it != null && it !is SplashFragment } }
    }

    fun current(): Fragment? = activity.navigator.currentFragment()

    inline fun <reified T : Fragment> open(destination: Destination): T {
        activity.navigator.navigate(destination)
        StandIn.waitUntil { current() is T && current()?.view != null }
        return current() as T
    }

    fun <V : View> view(id: Int): V = current()!!.requireView().findViewById(id)

    override fun close() = controller.close()
}
