package com.jalverel.helpontour.presentation.legacy.modules.Tours

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.nativeDestinationOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The tour list: the platform's tours page in a web view with the session cookie. A link to an
 * event opens its native screen; a link that needs a signed-in user (the livestream) asks a
 * signed-out user to sign in first and is opened afterwards.
 */
class TourFragment : HiltFragment() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var handleLoggingUseCase: HandleLoggingUseCase

    @Inject
    lateinit var pendingActionRepository: PendingActionRepository

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectTourFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val web = view.findViewById<WebView>(R.id.web_view)
        web.settings.javaScriptEnabled = true
        web.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                open(request.url.toString())

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                handleLoggingUseCase.logError(RuntimeException(error.description.toString()), "Tour page failed: ${request.url}")
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatcherProvider.main) {
            val (url, cookie) = withContext(dispatcherProvider.io) {
                localPreferencesDataSource.baseUrl.trimEnd('/') + TOURS_PATH to localPreferencesDataSource.sessionCookie
            }
            cookie?.let { runCatching { CookieManager.getInstance().setCookie(url, it) } }
            handleLoggingUseCase.logInfo("Tour list opened", mapOf("url" to url))
            web.loadUrl(url)
        }
    }

    /** Opens a clicked link natively when the app has a screen for it (true = handled here). */
    private fun open(url: String): Boolean {
        val destination = if (Uri.parse(url).path == LIVESTREAM_PATH) Destination.Livestream else nativeDestinationOf(url)
        if (destination == null || destination == Destination.Tours) return false
        if (destination == Destination.Livestream && !localPreferencesDataSource.isSignedIn) {
            pendingActionRepository.save(destination)
            navigator.navigate(Destination.SignIn)
        } else {
            navigator.navigate(destination)
        }
        return true
    }

    companion object {
        const val TOURS_PATH = "/tours"
        const val LIVESTREAM_PATH = "/livestream"
    }
}
