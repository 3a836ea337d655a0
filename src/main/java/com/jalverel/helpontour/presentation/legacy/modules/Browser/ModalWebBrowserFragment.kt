/*
 * ModalWebBrowserFragment is a dialog that shows its close button and loads the ARG_URL argument
 * into a WebView. setUp is the hook subclasses use to configure that WebView before the load.
 * ModalLegacyWebBrowserFragment overrides it so a link with a native destination closes the dialog
 * and opens that screen through the navigator.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Browser

import android.os.Bundle
import android.view.*
import android.webkit.*
import com.jalverel.helpontour.*
import com.jalverel.helpontour.core.di.hilt.HiltDialogFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.*
import javax.inject.Inject

/** An outside web page over the current screen, with a close button. */
open class ModalWebBrowserFragment : HiltDialogFragment() {
    @Inject
    lateinit var navigator: Navigator

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectModalWebBrowserFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The close button is shown explicitly and dismisses only this dialog.
        view.findViewById<View>(R.id.web_close).apply { visibility = View.VISIBLE }.setOnClickListener { dismiss() }
        val web = view.findViewById<WebView>(R.id.web_view)
        // setUp runs before loadUrl so the client is already in place for the first page.
        setUp(web)
        web.loadUrl(requireArguments().getString(Navigator.ARG_URL).orEmpty())
    }

    protected open fun setUp(web: WebView) {
        web.webViewClient = WebViewClient()
    }
}

/** A page of the platform's web app over the current screen; a known link closes it and opens natively. */
class ModalLegacyWebBrowserFragment : ModalWebBrowserFragment() {
    override fun inject(component: App_HiltComponents.FragmentC) = component.injectModalLegacyWebBrowserFragment(this)

    /**
     * The callback answers true only when a native destination was found, after the dialog is
     * dismissed and the screen opened; other links answer false.
     */
    override fun setUp(web: WebView) = web.routeLinks { url ->
        nativeDestinationOf(url)?.also { dismiss(); navigator.navigate(it) } != null
    }
}
