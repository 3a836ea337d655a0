/*
 * Hosts the tours page in a WebView and intercepts its link clicks. Each URL is mapped to a native
 * destination; matched ones open through the navigator and unmatched ones stay in the page. A
 * livestream match while signed out is saved as a pending action and replaced by the sign-in
 * screen. The page loads only after the base URL is read and the session cookie is set.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Tours

import android.os.Bundle
import android.view.*
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.core.SetCookieUseCaseImpl
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.nativeDestinationOf
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.routeLinks
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The tours page; an event link opens natively, the livestream link needs a signed-in user. */
class TourFragment : HiltFragment() {
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var handleLoggingUseCase: HandleLoggingUseCase
    @Inject lateinit var pendingActionRepository: PendingActionRepository
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectTourFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val web = view.findViewById<WebView>(R.id.web_view)
        // The callback returns true only when nativeDestinationOf matched, so unmatched links are
        // left to the WebView to load.
        web.routeLinks { url ->
            val destination = nativeDestinationOf(url)
            // Only the livestream destination is gated on sign-in; every other matched destination
            // opens directly, even when signed out.
            if (destination == Destination.Livestream && !localPreferencesDataSource.isSignedIn) {
                pendingActionRepository.save(destination)
                navigator.navigate(Destination.SignIn)
            } else destination?.let { navigator.navigate(it) }
            destination != null
        }
        // Launched on the view lifecycle scope, so it is cancelled if the view goes away before
        // the load. The base URL is read on the io dispatcher.
        viewLifecycleOwner.lifecycleScope.launch(dispatcherProvider.main) {
            val url = withContext(dispatcherProvider.io) { localPreferencesDataSource.baseUrl.trimEnd('/') + "/tours" }
            // Set before loadUrl so the first page request carries the session.
            SetCookieUseCaseImpl(localPreferencesDataSource)()
            handleLoggingUseCase.logInfo("Tours opened")
            web.loadUrl(url)
        }
    }
}
