package com.jalverel.helpontour.presentation.legacy.modules.turbolinks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import javax.inject.Inject

/** A page of the platform's web app; links to known screens open natively. */
class TurbolinksFragment : HiltFragment() {
    @Inject
    lateinit var navigator: Navigator

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectTurbolinksFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val web = view.findViewById<WebView>(R.id.web_view)
        web.routeLinks { url -> nativeDestinationOf(url)?.let { navigator.navigate(it); true } ?: false }
        web.loadUrl(requireArguments().getString(Navigator.ARG_URL).orEmpty())
    }
}
