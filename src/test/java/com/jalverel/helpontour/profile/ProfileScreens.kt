package com.jalverel.helpontour.profile

import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import androidx.fragment.app.Fragment
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.splash.SplashFragment
import com.jalverel.helpontour.testing.StandIn
import org.robolectric.Robolectric

/** The app's main screen (past the splash), opening screens the app's own way. */
class ProfileScreens : AutoCloseable {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    init {
        StandIn.waitUntil { current().let { it != null && it !is SplashFragment } }
    }

    fun current(): Fragment? = activity.navigator.currentFragment()

    inline fun <reified T : Fragment> open(destination: Destination): T {
        val before = current()
        activity.navigator.navigate(destination)
        StandIn.waitUntil { current() !== before && (current() as? T)?.view != null }
        return current() as T
    }

    fun <V : View> view(id: Int): V = current()!!.requireView().findViewById(id)

    fun switch(title: String): Switch? = view<LinearLayout>(R.id.notifications_settings_list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) as Switch }.firstOrNull { it.text == title }
    }

    override fun close() = controller.close()
}
