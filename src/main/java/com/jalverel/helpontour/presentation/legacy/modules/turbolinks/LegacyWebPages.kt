package com.jalverel.helpontour.presentation.legacy.modules.turbolinks

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalverel.helpontour.presentation.features.main.navigation.Destination

/**
 * The native screen for a link of the artist platform's web pages (a post, a user, a tour, join),
 * or null when the page should stay in the web view.
 */
fun nativeDestinationOf(url: String): Destination? {
    val segments = Uri.parse(url).pathSegments
    val id = segments.getOrNull(1)?.toLongOrNull()
    return when (segments.firstOrNull()) {
        "posts" -> id?.let { Destination.Comments(it) }
        "users" -> id?.let { Destination.PublicProfile(it) }
        "events" -> id?.let { Destination.TourEvent(it) }
        "tours" -> Destination.Tours
        "join" -> Destination.Join
        else -> null
    }
}

/** Lets the web view run the platform's pages and hands each clicked link to [onLink] (true = handled). */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.routeLinks(onLink: (String) -> Boolean) {
    settings.javaScriptEnabled = true
    webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            onLink(request.url.toString())
    }
}
