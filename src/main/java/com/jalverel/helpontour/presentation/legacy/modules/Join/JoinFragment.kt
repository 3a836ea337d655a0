package com.jalverel.helpontour.presentation.legacy.modules.Join

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.configuration.GetJoinMembershipUrlUseCaseImpl
import javax.inject.Inject

/** The platform's join page (its membership web checkout) with the session cookie; ShopFragment shows the shop so. */
open class JoinFragment : HiltFragment() {
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectJoinFragment(this)

    open fun url() = GetJoinMembershipUrlUseCaseImpl(localPreferencesDataSource)()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = WebView(inflater.context).apply {
        val url = url()
        localPreferencesDataSource.sessionCookie?.let { CookieManager.getInstance().setCookie(url, it) }
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
        loadUrl(url)
    }
}
