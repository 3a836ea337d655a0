package com.jalverel.helpontour.posts

import android.os.Looper
import android.view.*
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import com.jalverel.helpontour.testing.StandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The main screen (started through the splash) showing this area's screens. */
class PostsScreens {
    val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val navigator get() = activity.navigator

    init {
        StandIn.waitUntil { current() is HomeFragment }
    }

    fun open(destination: Destination, type: Class<*>) = navigator.navigate(destination).also { StandIn.waitUntil { type.isInstance(current()) } }
    fun current() = navigator.currentFragment()
    fun <T : View> view(id: Int): T = current()!!.requireView().findViewById(id)
    fun text(id: Int) = view<TextView>(id).text.toString()
    fun click(id: Int, root: View = current()!!.requireView()) = root.findViewById<View>(id).performClick().also { idle() }
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The (laid out) comment row showing [body]. */
    fun row(body: String): View {
        val list = view<RecyclerView>(R.id.comments_list)
        var found: View? = null
        StandIn.waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            found = list.children.firstOrNull { it.findViewById<TextView>(R.id.comment_body).text.toString() == body }
            found != null
        }
        return found!!
    }
}
