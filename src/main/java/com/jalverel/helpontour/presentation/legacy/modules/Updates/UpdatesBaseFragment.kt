package com.jalverel.helpontour.presentation.legacy.modules.Updates

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.core.featureFlags.FeatureFlagsProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.configuration.ConfigurationRepositoryImpl
import com.jalverel.helpontour.data.configuration.models.Updates
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.core.SetCookieUseCase
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.user.IsOwnUserUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCase
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.nativeDestinationOf
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.routeLinks
import com.jalverel.helpontour.presentation.usecase.userpolicy.UserPolicyLegacy
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.jsonObject
import okhttp3.Request
import javax.inject.Inject

/**
 * A feed page of the platform's web app (updates or community board) with the session cookie,
 * under a native top bar made from the artist configuration section [section]. Links to posts,
 * users, tours and join open their native screens.
 */
open class UpdatesBaseFragment : HiltFragment() {
    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource
    @Inject lateinit var userPolicy: UserPolicyLegacy
    @Inject lateinit var featureFlagsProvider: FeatureFlagsProvider
    @Inject lateinit var isOnwUserUseCase: IsOwnUserUseCase
    @Inject lateinit var handleLoggingUseCase: HandleLoggingUseCase
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var isUserProfileNative: IsUserProfileNativeUseCase
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var setCookieUseCase: SetCookieUseCase
    @Inject lateinit var pendingActionRepository: PendingActionRepository

    /** The artist configuration section of this screen. */
    open val section: String = "updates"

    /** The path of the web page on the platform. */
    open val pagePath: String = "/updates"

    /** Whether the top bar offers writing a new post. */
    open val canWritePosts: Boolean = false

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectUpdatesBaseFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_updates, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val web = view.findViewById<WebView>(R.id.web_view)
        web.routeLinks(::openLink)
        view.findViewById<Button>(R.id.updates_new_post).apply {
            visibility = if (canWritePosts) View.VISIBLE else View.GONE
            setOnClickListener { openSignedIn(Destination.PostComposer) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val updates = withContext(dispatcherProvider.io) {
                featureFlagsProvider.refresh()
                configuration()
            }
            bindTopBar(view, updates)
            setCookieUseCase()
            web.loadUrl(pageUrl(updates))
        }
    }

    /** The page with the comment links shown only when the configuration says so. */
    fun pageUrl(updates: Updates?): String =
        localPreferencesDataSource.baseUrl.trimEnd('/') + pagePath +
            "?view_comments=" + (updates?.viewCommentsButtonVisible ?: true)

    /** This screen's section of the stored artist configuration, or null (logged) when it can't be read. */
    private fun configuration(): Updates? = try {
        localPreferencesDataSource.getString(ConfigurationRepositoryImpl.KEY_ARTIST)
            ?.let { ApiClient.json.parseToJsonElement(it).jsonObject[section] }
            ?.let { ApiClient.json.decodeFromJsonElement(Updates.serializer(), it) }
    } catch (e: Exception) {
        handleLoggingUseCase.logError(e, "$section configuration")
        null
    }

    private fun bindTopBar(view: View, updates: Updates?) {
        val topBar = updates?.topBar
        view.findViewById<TextView>(R.id.updates_title).text = updates?.title ?: topBar?.title.orEmpty()
        updates?.imageTitle?.let { url -> showTitleImage(view.findViewById(R.id.updates_title_image), url) }
        view.findViewById<Button>(R.id.updates_menu).apply {
            val menu = topBar?.menuButton
            visibility = if (menu != null) View.VISIBLE else View.GONE
            menu?.let { setTextColor(it.iconColor.toColorStateList()) }
            setOnClickListener { navigator.navigate(Destination.Menu) }
        }
        view.findViewById<Button>(R.id.updates_profile).apply {
            val profile = topBar?.profileButton
            visibility = if (profile != null) View.VISIBLE else View.GONE
            profile?.label?.let { text = it }
            setOnClickListener { openSignedIn(ownProfile()) }
        }
    }

    private fun showTitleImage(image: ImageView, url: String) {
        image.visibility = View.VISIBLE
        image.contentDescription = url
        viewLifecycleOwner.lifecycleScope.launch {
            val bitmap = withContext(dispatcherProvider.io) {
                runCatching {
                    ApiClient.http.newCall(Request.Builder().url(url).build()).execute()
                        .use { r -> r.body?.bytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
                }.onFailure { handleLoggingUseCase.logError(it, "title image") }.getOrNull()
            }
            bitmap?.let(image::setImageBitmap)
        }
    }

    private fun ownProfile(): Destination = if (isUserProfileNative()) Destination.Profile else Destination.ProfileWeb

    /** Opens [destination], or keeps it for after signing in and opens the sign-in screen. */
    private fun openSignedIn(destination: Destination) {
        if (userPolicy.canInteract()) {
            navigator.navigate(destination)
        } else {
            pendingActionRepository.save(destination)
            navigator.navigate(Destination.SignIn)
        }
    }

    /** Routes a clicked link; true when the app took it instead of the web view. */
    fun openLink(url: String): Boolean {
        val destination = nativeDestinationOf(url) ?: return false
        handleLoggingUseCase.logInfo("$section link", mapOf("url" to url))
        when {
            destination is Destination.PublicProfile && isOnwUserUseCase(destination.userId) -> openSignedIn(ownProfile())
            destination == Destination.Join -> openSignedIn(destination)
            else -> navigator.navigate(destination)
        }
        return true
    }
}
