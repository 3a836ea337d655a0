package com.jalverel.helpontour.presentation.legacy.modules.publicProfile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.core.SetCookieUseCase
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.nativeDestinationOf
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.routeLinks
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import javax.inject.Inject

/** Another user's public profile: the platform's page /users/{id}, with the session cookie. */
class PublicProfileFragment : HiltFragment() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var handleLoggingUseCase: HandleLoggingUseCase

    @Inject
    lateinit var setCookieUseCase: SetCookieUseCase

    @Inject
    lateinit var pendingActionRepository: PendingActionRepository

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectPublicProfileFragment(this)

    private val userId: Long get() = requireArguments().getLong(Navigator.ARG_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_public_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!localPreferencesDataSource.isSignedIn) {
            pendingActionRepository.save(Destination.PublicProfile(userId))
            navigator.navigate(Destination.SignIn)
            return
        }
        val web = view.findViewById<WebView>(R.id.web_view)
        web.routeLinks { url -> nativeDestinationOf(url)?.let { navigator.navigate(it); true } ?: false }
        viewLifecycleOwner.lifecycleScope.launch {
            val configuration = withContext(dispatcherProvider.io) {
                configurationRepository.artistSection<PublicProfileConfiguration>("public-profile")
            }
            view.findViewById<TextView>(R.id.public_profile_title).text = configuration?.title.orEmpty()
            setCookieUseCase()
            val url = localPreferencesDataSource.baseUrl.trimEnd('/') + "/users/$userId"
            handleLoggingUseCase.logInfo("public profile", mapOf("url" to url))
            web.loadUrl(url)
        }
    }

    /** The artist configuration section "public-profile". */
    @Serializable
    class PublicProfileConfiguration(val title: String? = null)
}
