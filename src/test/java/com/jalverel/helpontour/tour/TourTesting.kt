package com.jalverel.helpontour.tour

import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import com.jalverel.helpontour.testing.StandIn
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Starts the app's main activity (splash first) and waits for its home screen. */
fun startMain(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also { c ->
    StandIn.waitUntil(15000) { c.get().navigator.currentFragment() is HomeFragment }
}

/** Opens [destination] in the main activity and waits until it is the shown screen. */
fun MainActivity.open(destination: Destination): View {
    navigator.navigate(destination)
    StandIn.waitUntil { navigator.currentFragment()?.view != null && navigator.currentFragment()?.arguments?.getString("kind") == destination::class.java.simpleName }
    return navigator.currentFragment()!!.requireView()
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** A click on [url] as the web view reports it. */
fun request(url: String) = object : WebResourceRequest {
    override fun getUrl(): Uri = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
