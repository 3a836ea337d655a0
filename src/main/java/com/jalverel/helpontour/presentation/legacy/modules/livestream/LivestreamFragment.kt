package com.jalverel.helpontour.presentation.legacy.modules.livestream

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonPrimitive
import javax.inject.Inject

/**
 * The livestream page (a web view with the session cookie) that follows the live connection: when
 * the platform starts or ends a live, the status line changes and the page is reloaded. Needs a
 * signed-in user; a signed-out one signs in first and comes back here.
 */
class LivestreamFragment : HiltFragment() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var actionCableManager: ActionCableManager

    @Inject
    lateinit var handleLoggingUseCase: HandleLoggingUseCase

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    @Inject
    lateinit var pendingActionRepository: PendingActionRepository

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectLivestreamFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_livestream, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!localPreferencesDataSource.isSignedIn) {
            pendingActionRepository.save(Destination.Livestream)
            navigator.navigate(Destination.SignIn)
            return
        }
        val status = view.findViewById<TextView>(R.id.livestream_status)
        val web = view.findViewById<WebView>(R.id.livestream_web_view)
        web.settings.javaScriptEnabled = true
        web.webViewClient = WebViewClient()
        val url = localPreferencesDataSource.baseUrl.trimEnd('/') + PATH
        localPreferencesDataSource.sessionCookie?.let { runCatching { CookieManager.getInstance().setCookie(url, it) } }
        web.loadUrl(url)

        viewLifecycleOwner.lifecycleScope.launch(dispatcherProvider.main, CoroutineStart.UNDISPATCHED) {
            actionCableManager.messages.filter { it.channel == ActionCableManager.LIVESTREAM_CHANNEL }.collect { message ->
                handleLoggingUseCase.logInfo("Livestream event", mapOf("type" to message.type))
                when (message.type) {
                    ActionCableManager.LIVESTREAM_STARTED ->
                        status.text = getString(R.string.livestream_live, message.data["title"]?.jsonPrimitive?.content.orEmpty())
                    LIVESTREAM_ENDED -> status.text = getString(R.string.livestream_ended)
                    else -> return@collect
                }
                web.reload()
            }
        }
        actionCableManager.connect()
        actionCableManager.subscribe(ActionCableManager.LIVESTREAM_CHANNEL)
    }

    override fun onDestroyView() {
        actionCableManager.unsubscribe(ActionCableManager.LIVESTREAM_CHANNEL)
        super.onDestroyView()
    }

    companion object {
        const val PATH = "/livestream"
        const val LIVESTREAM_ENDED = "livestream_ended"
    }
}
