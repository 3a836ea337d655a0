package com.jalverel.helpontour.posts

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import com.jalverel.helpontour.testing.StandIn
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens the app's main screen (through the splash) and this area's screens on it. */
class PostsScreens {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity = controller.get()

    init {
        StandIn.waitUntil { activity.navigator.currentFragment() is HomeFragment }
    }

    inline fun <reified T : Fragment> open(destination: Destination): T {
        activity.navigator.navigate(destination)
        StandIn.waitUntil { activity.navigator.currentFragment() is T }
        return activity.navigator.currentFragment() as T
    }

    fun current(): Fragment? = activity.navigator.currentFragment()

    fun <T : View> view(id: Int): T = current()!!.requireView().findViewById(id)

    fun text(id: Int): String = view<TextView>(id).text.toString()

    fun click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    /** The comment row showing [body]. */
    fun row(body: String): View {
        val list = view<RecyclerView>(R.id.comments_list)
        var found: View? = null
        StandIn.waitUntil {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            found = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.comment_body).text.toString() == body }
            found != null
        }
        return found!!
    }

    fun clickIn(row: View, id: Int) {
        row.findViewById<Button>(id).performClick()
        idle()
    }

    /** Clicks a link of the page in [web] as the web view would report it; true = the app took it. */
    fun clickLink(web: WebView, url: String): Boolean {
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        return shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request).also { idle() }
    }

    fun children(id: Int): List<View> = view<ViewGroup>(id).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
}
