/*
 * Shows the livestream page to signed-in users and keeps a status line in step with the live
 * connection. A signed-out user is sent to sign-in with the livestream saved as pending. Otherwise
 * the cookie is set and the page loads, and a collector on the connection's messages starts. Only
 * after that does the fragment connect and subscribe to the livestream channel.
 */
package com.jalverel.helpontour.presentation.legacy.modules.livestream

import android.os.Bundle
import android.view.*
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.core.SetCookieUseCaseImpl
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonPrimitive

/** The livestream page, reloaded when the live connection says a live started or ended. */
class LivestreamFragment : HiltFragment() {
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var actionCableManager: ActionCableManager
    @Inject lateinit var handleLoggingUseCase: HandleLoggingUseCase
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource
    @Inject lateinit var pendingActionRepository: PendingActionRepository

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectLivestreamFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_livestream, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returning here leaves the layout blank, with no page loaded and no live connection
        // touched.
        if (!localPreferencesDataSource.isSignedIn) {
            pendingActionRepository.save(Destination.Livestream)
            return navigator.navigate(Destination.SignIn)
        }
        val status = view.findViewById<TextView>(R.id.livestream_status)
        val web = view.findViewById<WebView>(R.id.livestream_web_view)
        val url = localPreferencesDataSource.baseUrl.trimEnd('/') + "/livestream"
        // Set before loadUrl so the page request carries the session.
        SetCookieUseCaseImpl(localPreferencesDataSource)()
        web.loadUrl(url)
        // Collection stops with the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch(dispatcherProvider.main) {
            actionCableManager.messages.collect {
                // Only the started and ended types change the status, log and reload; any other
                // type returns from this emission. A started message takes its title from data,
                // and a missing title passes null to the format.
                status.text = when (it.type) {
                    ActionCableManager.LIVESTREAM_STARTED -> getString(R.string.livestream_live, it.data["title"]?.jsonPrimitive?.content)
                    "livestream_ended" -> getString(R.string.livestream_ended)
                    else -> return@collect
                }
                handleLoggingUseCase.logInfo(it.type)
                // Reloads the page so it reflects the new live state.
                web.reload()
            }
        }
        actionCableManager.connect()
        actionCableManager.subscribe(ActionCableManager.LIVESTREAM_CHANNEL)
    }
}
