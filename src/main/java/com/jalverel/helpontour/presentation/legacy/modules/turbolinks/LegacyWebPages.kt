package com.jalverel.helpontour.presentation.legacy.modules.turbolinks

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalverel.helpontour.App
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder

/**
 * The native screen for a link clicked in a page of the artist platform (a post, a user, a tour,
 * join...; an outside site opens in the modal browser), or null to stay in the web view.
 */
fun nativeDestinationOf(url: String): Destination? =
    BaseDeepLinkBuilder(App.context).destinationFor(url)?.takeUnless { it is Destination.Web }

/** Lets the web view run the platform's pages and hands each clicked link to [onLink] (true = handled). */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.routeLinks(onLink: (String) -> Boolean) {
    settings.javaScriptEnabled = true
    webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            onLink(request.url.toString())
    }
}
