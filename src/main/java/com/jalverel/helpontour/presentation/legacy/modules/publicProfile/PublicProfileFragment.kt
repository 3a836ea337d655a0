/*
 * Shows another user's profile page inside the shared web screen by supplying the URL that
 * TurbolinksFragment loads. pageUrl runs in the parent's view coroutine. A signed-out user gets
 * null, so nothing loads; the profile is saved as the pending action and the app navigates to
 * sign-in. A signed-in user gets the configured title, the session cookie and a logged visit
 * before the URL comes back.
 */
package com.jalverel.helpontour.presentation.legacy.modules.publicProfile

import android.view.View
import android.widget.TextView
import com.jalverel.helpontour.*
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.core.SetCookieUseCase
import com.jalverel.helpontour.data.legacy.*
import com.jalverel.helpontour.domain.configuration.*
import com.jalverel.helpontour.presentation.features.main.navigation.*
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksFragment
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import javax.inject.Inject

/** Another user's public profile: the platform's page /users/{id}, with the session cookie. */
class PublicProfileFragment : TurbolinksFragment() {
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource
    @Inject lateinit var configurationRepository: ConfigurationRepository
    @Inject lateinit var handleLoggingUseCase: HandleLoggingUseCase
    @Inject lateinit var setCookieUseCase: SetCookieUseCase
    @Inject lateinit var pendingActionRepository: PendingActionRepository

    /** The artist configuration section "public-profile". */
    @Serializable
    class Configuration(val title: String? = null)

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectPublicProfileFragment(this)

    override suspend fun pageUrl(view: View): String? {
        /**
         * The id comes from the fragment arguments under ARG_ID; Bundle.getLong yields 0 when the
         * key is absent.
         */
        val userId = requireArguments().getLong(Navigator.ARG_ID)
        if (!localPreferencesDataSource.isSignedIn) {
            // Saves the same destination and id, so the pending-action flow can come back to this
            // exact profile.
            pendingActionRepository.save(Destination.PublicProfile(userId))
            return null.also { navigator.navigate(Destination.SignIn) }
        }
        /**
         * The configuration is read on the IO dispatcher; a null section leaves the title text
         * empty.
         */
        val configuration = withContext(dispatcherProvider.io) { configurationRepository.artistSection<Configuration>("public-profile") }
        view.findViewById<TextView>(R.id.web_title).text = configuration?.title
        /**
         * The cookie is set before the URL is returned, so it is already in place when the parent
         * calls loadUrl.
         */
        setCookieUseCase()
        handleLoggingUseCase.logInfo("public profile", mapOf("id" to userId))
        /**
         * trimEnd avoids a double slash: a base URL ending in '/' plus id 42 gives base followed
         * by users/42 with a single separator.
         */
        return localPreferencesDataSource.baseUrl.trimEnd('/') + "/users/$userId"
    }
}
