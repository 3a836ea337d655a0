package com.jalverel.helpontour.presentation.legacy.modules.Join

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

/** Loads one of the platform's web pages in this web view as the signed-in user (the session cookie). */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.loadWithSession(url: String, localPreferencesDataSource: LocalPreferencesDataSource) {
    settings.javaScriptEnabled = true
    webViewClient = WebViewClient()
    localPreferencesDataSource.sessionCookie?.let { cookie ->
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setCookie(url, cookie)
            flush()
        }
    }
    loadUrl(url)
}
