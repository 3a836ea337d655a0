/*
 * Hosts a web feed under a native top bar and an optional new-post button. On view creation it
 * refreshes feature flags and reads its configuration section off the main thread. It then binds
 * the top bar, sets the session cookie and loads the section page. Link clicks go through
 * openLink. Actions that need an interacting user go through openSignedIn, which otherwise saves
 * the destination as pending and opens sign-in. Subclasses pick the feed by overriding section and
 * canWritePosts.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

import android.os.Bundle
import android.view.*
import android.webkit.WebView
import android.widget.*
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.*
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.configuration.ConfigurationRepositoryImpl
import com.jalverel.helpontour.data.configuration.models.Updates
import com.jalverel.helpontour.data.core.*
import com.jalverel.helpontour.data.legacy.*
import com.jalverel.helpontour.domain.user.IsOwnUserUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.*
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCase
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.*
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy
import kotlinx.coroutines.*
import javax.inject.Inject

/**
 * A feed page of the platform's web app (updates or community board) with the session cookie,
 * under a native top bar from the artist configuration section [section].
 */
open class UpdatesBaseFragment : HiltFragment() {
    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource
    @Inject lateinit var userPolicy: UserPolicyLegacy
    @Inject lateinit var featureFlagsProvider: FeatureFlagsProvider
    @Inject lateinit var isOwnUserUseCase: IsOwnUserUseCase
    @Inject lateinit var handleLoggingUseCase: HandleLoggingUseCase
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var isUserProfileNative: IsUserProfileNativeUseCase
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var setCookieUseCase: SetCookieUseCase
    @Inject lateinit var pendingActionRepository: PendingActionRepository

    /**
     * Names both the configuration entry read by configuration() and the page path; "updates"
     * loads base + "/updates?view_comments=…".
     */
    open val section = "updates"
    /**
     * Controls only whether the new-post button shows; taps still pass through openSignedIn.
     */
    open val canWritePosts = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_updates, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val web = view.findViewById<WebView>(R.id.web_view)
        web.routeLinks(::openLink)
        view.findViewById<Button>(R.id.updates_new_post).apply {
            visibility = if (canWritePosts) View.VISIBLE else View.GONE
            // Reaches the composer only for a user who can interact; otherwise the composer is
            // saved and sign-in opens.
            setOnClickListener { openSignedIn(Destination.PostComposer) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The flag refresh and the configuration parse both run on io, and the top bar is
            // bound only after both finish.
            val updates = withContext(dispatcherProvider.io) {
                featureFlagsProvider.refresh() // flags of the current user for the screens this feed opens
                configuration()
            }
            bindTopBar(view, updates)
            // The cookie is set after the top bar is bound and before the load. A null
            // configuration falls back to view_comments=true, so section "community" loads
            // "/community?view_comments=true".
            setCookieUseCase()
            // The page shows its posts' comment links only when the configuration says so.
            web.loadUrl(localPreferencesDataSource.baseUrl.trimEnd('/') + "/$section?view_comments=" + (updates?.viewCommentsButtonVisible ?: true))
        }
    }

    /** This screen's section of the stored artist configuration; null (logged) when unreadable. */
    private fun configuration(): Updates? = try {
        // A missing entry gives null without logging; a read or decode failure is logged and also
        // gives null.
        ConfigurationRepositoryImpl.stored(localPreferencesDataSource, ConfigurationRepositoryImpl.KEY_ARTIST)[section]
            ?.let { ApiClient.json.decodeFromJsonElement(Updates.serializer(), it) }
    } catch (e: Exception) {
        null.also { handleLoggingUseCase.logError(e, "$section configuration") }
    }

    private fun bindTopBar(view: View, updates: Updates?) {
        val topBar = updates?.topBar
        // The feed's own title wins over the top bar's; with neither, the title shows empty.
        view.findViewById<TextView>(R.id.updates_title).text = updates?.title ?: topBar?.title
        // The image view is made visible only when an image URL is configured.
        updates?.imageTitle?.let { showTitleImage(view.findViewById(R.id.updates_title_image), it) }
        view.findViewById<Button>(R.id.updates_menu).apply {
            // Each top-bar button shows only when the configuration has an entry for it, so with
            // no configuration both stay hidden.
            visibility = if (topBar?.menuButton != null) View.VISIBLE else View.GONE
            topBar?.menuButton?.let { setTextColor(it.iconColor.toColorStateList()) }
            setOnClickListener { navigator.navigate(Destination.Menu) }
        }
        view.findViewById<Button>(R.id.updates_profile).apply {
            visibility = if (topBar?.profileButton != null) View.VISIBLE else View.GONE
            // Without a label the button keeps its layout text.
            topBar?.profileButton?.label?.let { text = it }
            // The profile destination is resolved on each click, not at bind time.
            setOnClickListener { openSignedIn(isUserProfileNative.profile()) }
        }
    }

    /**
     * The view is made visible before the download, so it stays visible and empty if the image
     * fails. The failure is logged and the bitmap is set back on the lifecycle scope.
     */
    private fun showTitleImage(image: ImageView, url: String) = viewLifecycleOwner.lifecycleScope.launch {
        image.visibility = View.VISIBLE
        withContext(dispatcherProvider.io) {
            runCatching { ApiClient.image(url) }.onFailure { handleLoggingUseCase.logError(it, "title image") }.getOrNull()
        }?.let(image::setImageBitmap)
    }

    /** Opens [destination], or keeps it for after signing in and opens the sign-in screen. */
    private fun openSignedIn(destination: Destination) {
        // Pending is saved only when the user can't interact, so a tap by a user who can interact
        // leaves no pending action behind.
        if (!userPolicy.canInteract()) pendingActionRepository.save(destination)
        navigator.navigate(if (userPolicy.canInteract()) destination else Destination.SignIn)
    }

    /** Routes a clicked link (a platform page with no screen opens over the feed); true when the app took it. */
    private fun openLink(url: String): Boolean {
        // Order: a native screen first, else a modal web screen for a URL under the base URL, else
        // false. An outside site therefore returns false and the WebView loads it, while an
        // unmatched base-URL page opens as ModalLegacyWeb.
        val destination = nativeDestinationOf(url) ?: Destination.ModalLegacyWeb(url).takeIf { url.startsWith(localPreferencesDataSource.baseUrl) } ?: return false
        handleLoggingUseCase.logInfo("$section link", mapOf("url" to url))
        when {
            // A link to the user's own public profile opens their profile screen instead. Join
            // needs an interacting user, and everything else navigates without a sign-in check.
            destination is Destination.PublicProfile && isOwnUserUseCase(destination.userId) -> openSignedIn(isUserProfileNative.profile())
            destination == Destination.Join -> openSignedIn(destination)
            else -> navigator.navigate(destination)
        }
        return true
    }
}
