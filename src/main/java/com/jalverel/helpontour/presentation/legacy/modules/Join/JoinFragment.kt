/*
 * The fragment builds its WebView in code instead of inflating a layout. It sets the cookie, then
 * loads url(). Subclasses change only url() to show another page the same way.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Join

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.data.core.SetCookieUseCaseImpl
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.configuration.GetJoinMembershipUrlUseCaseImpl
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.routeLinks
import javax.inject.Inject

/** The platform's join page (its membership web checkout) with the session cookie; ShopFragment shows the shop so. */
open class JoinFragment : HiltFragment() {
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectJoinFragment(this)

    open fun url() = GetJoinMembershipUrlUseCaseImpl(localPreferencesDataSource)()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = WebView(inflater.context).apply {
        // Set before loadUrl so the first request already carries the cookie.
        SetCookieUseCaseImpl(localPreferencesDataSource)()
        // No link is taken over natively: the callback always answers false.
        routeLinks { false }
        loadUrl(url())
    }
}
