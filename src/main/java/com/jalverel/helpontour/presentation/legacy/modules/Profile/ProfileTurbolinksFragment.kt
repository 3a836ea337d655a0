package com.jalverel.helpontour.presentation.legacy.modules.Profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.nativeDestinationOf
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.routeLinks
import javax.inject.Inject

/** The signed-in user's profile as the platform's web page (when the profile is not native). */
class ProfileTurbolinksFragment : HiltFragment() {
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    @Inject
    lateinit var navigator: Navigator

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectProfileTurbolinksFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!localPreferencesDataSource.isSignedIn) {
            navigator.navigate(Destination.SignIn)
            return
        }
        val web = view.findViewById<WebView>(R.id.web_view)
        web.routeLinks { url -> nativeDestinationOf(url)?.let { navigator.navigate(it); true } ?: false }
        web.loadUrl(localPreferencesDataSource.baseUrl.trimEnd('/') + "/profile")
    }
}
