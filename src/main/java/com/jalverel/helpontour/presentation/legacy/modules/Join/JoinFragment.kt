package com.jalverel.helpontour.presentation.legacy.modules.Join

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.configuration.GetJoinMembershipUrlUseCaseImpl
import javax.inject.Inject

/** The platform's join page (its membership web checkout), as the signed-in user. */
class JoinFragment : HiltFragment() {
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectJoinFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_session_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        view.findViewById<WebView>(R.id.session_web).loadWithSession(GetJoinMembershipUrlUseCaseImpl(localPreferencesDataSource)(), localPreferencesDataSource)
}

/** Loads one of the platform's pages with the session cookie of [localPreferencesDataSource]. */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.loadWithSession(url: String, localPreferencesDataSource: LocalPreferencesDataSource) {
    settings.javaScriptEnabled = true
    webViewClient = WebViewClient()
    localPreferencesDataSource.sessionCookie?.let { CookieManager.getInstance().setCookie(url, it) }
    loadUrl(url)
}
