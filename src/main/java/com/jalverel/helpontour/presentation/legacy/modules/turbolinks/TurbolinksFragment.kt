/*
 * Hosts a page of the web app and routes its link clicks. routeLinks installs a WebViewClient that
 * passes every navigation to a callback. onViewCreated's callback maps the URL through
 * BaseDeepLinkBuilder and navigates natively when a Destination comes back. Web destinations are
 * filtered out so those links keep loading in the web view. The page URL is resolved in a
 * coroutine tied to the view lifecycle, which lets subclasses suspend in pageUrl and stops the
 * work if the view is destroyed first.
 */
package com.jalverel.helpontour.presentation.legacy.modules.turbolinks

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.*
import android.webkit.*
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.*
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.presentation.features.main.navigation.*
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The native screen for a link clicked in a page of the artist platform (a post, a user, a tour,
 * join...; an outside site opens in the modal browser), or null to stay in the web view.
 */
fun nativeDestinationOf(url: String): Destination? =
    BaseDeepLinkBuilder(App.context).destinationFor(url)?.takeUnless { it is Destination.Web }

/** Runs the platform's pages in the web view and hands each clicked link to [onLink] (true = taken). */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.routeLinks(onLink: (String) -> Boolean) {
    settings.javaScriptEnabled = true
    webViewClient = object : WebViewClient() {
        // Returning true cancels the web view's own load of the URL; false lets it load in place.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = onLink(request.url.toString())
    }
}

/** A page of the platform's web app; its links to known screens open them natively. */
open class TurbolinksFragment : HiltFragment() {
    @Inject
    lateinit var navigator: Navigator

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectTurbolinksFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val web = view.findViewById<WebView>(R.id.web_view)
        // navigate returns Unit, so the let is non-null exactly when a destination was found, and
        // that check is the "taken" answer.
        web.routeLinks { url -> nativeDestinationOf(url)?.let(navigator::navigate) != null }
        // A null page URL loads nothing and leaves the web view blank.
        viewLifecycleOwner.lifecycleScope.launch { pageUrl(view)?.let(web::loadUrl) }
    }

    /** The page to show (null: none now). */
    protected open suspend fun pageUrl(view: View): String? = requireArguments().getString(Navigator.ARG_URL)
}
