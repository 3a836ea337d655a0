package com.jalverel.helpontour.presentation.features.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.databinding.ActivityMainBinding
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.appSection
import com.jalverel.helpontour.presentation.features.main.base.BaseActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import com.jalverel.helpontour.presentation.features.splash.SplashFragment
import com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCase
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase
import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import javax.inject.Inject

/**
 * The launcher and main shell: toolbar, bottom bar with the configured tabs, central button and
 * the host of the screens. A fresh start shows the splash unless a link or destination was given.
 */
class MainActivity : BaseActivity(), Navigator.Host {
    /** One tab or the central button: a title and the link of its screen (entries "tabs", "central_button"). */
    @Serializable
    data class TabConfig(val title: String, val link: String)

    @Inject
    lateinit var askForPermissionUseCase: AskForPermissionUseCase

    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    @Inject
    lateinit var eventsTracker: EventsTracker

    @Inject
    lateinit var convertToByteArrayUseCase: ConvertToByteArrayUseCase

    @Inject
    lateinit var baseDeepLinkBuilder: BaseDeepLinkBuilder

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var isUserProfileNative: IsUserProfileNativeUseCase

    override val containerId: Int = R.id.navigation_host_container

    lateinit var binding: ActivityMainBinding
        private set

    private val viewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }

    private var shellReady = false

    private var onImagePicked: ((ByteArray) -> Unit)? = null
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val callback = onImagePicked.also { onImagePicked = null }
        uri?.let { convertToByteArrayUseCase(it) }?.let { bytes -> callback?.invoke(bytes) }
    }

    override fun inject(component: App_HiltComponents.ActivityC) = component.injectMainActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = updateShell()
        }, false)
        if (savedInstanceState == null) {
            val destination = baseDeepLinkBuilder.destinationFor(intent)
            if (destination == null) navigator.navigate(Destination.Splash, addToBackStack = false) else openShell(destination)
        }
        lifecycleScope.launch {
            viewModel.askNotificationPermission.collect { ask ->
                if (ask) {
                    viewModel.onNotificationPermissionAsked()
                    askForPermissionUseCase(this@MainActivity, MainViewModel.NOTIFICATION_PERMISSION)
                }
            }
        }
        lifecycleScope.launch {
            viewModel.liveStarted.collect { live ->
                if (live) {
                    viewModel.onLiveStartedShown()
                    Toast.makeText(this@MainActivity, R.string.main_live_started, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        baseDeepLinkBuilder.destinationFor(intent)?.let { viewModel.open(it) }
    }

    /** Lets a screen pick an image; [onPicked] gets its bytes. */
    fun pickImage(onPicked: (ByteArray) -> Unit) {
        onImagePicked = onPicked
        imagePicker.launch("image/*")
    }

    /** Shows home and then [destination] over it (the waiting room alone: it may come before any sign-in). */
    private fun openShell(destination: Destination) {
        if (destination is Destination.WaitingRoom) return navigator.navigate(destination, addToBackStack = false)
        navigator.navigate(Destination.Main, addToBackStack = false)
        if (destination != Destination.Main && destination != Destination.Home) viewModel.open(destination)
    }

    private fun setUpTabs() {
        binding.mainToolbar.setTitle(getString(R.string.app_name))
        binding.mainToolbar.showMenu { navigator.navigate(Destination.Menu) }
        binding.mainToolbar.showProfile(localPreferencesDataSource.user?.name) { navigator.navigate(profile()) }
        val tabs = configurationRepository.appSection<List<TabConfig>>("tabs").orEmpty().take(MAX_TABS)
        val menu = binding.bottomNavBar.menu
        menu.clear()
        tabs.forEachIndexed { index, tab -> menu.add(Menu.NONE, index, index, tab.title).setIcon(R.drawable.ic_tab) }
        binding.bottomNavBar.setOnItemSelectedListener { item ->
            val tab = tabs[item.itemId]
            eventsTracker.trackScreen(tab.title)
            val destination = baseDeepLinkBuilder.destinationFor(tab.link) ?: return@setOnItemSelectedListener false
            val shown = if (destination == Destination.Profile) profile() else destination
            navigator.navigate(shown, addToBackStack = false)
            shown != Destination.Menu
        }
        val central = configurationRepository.appSection<TabConfig>("central_button")
        binding.centralButtonContainer.removeAllViews()
        binding.centralButtonContainer.addView(Button(this).apply {
            text = central?.title
            setOnClickListener { central?.let { baseDeepLinkBuilder.destinationFor(it.link) }?.let { navigator.navigate(it) } }
        })
    }

    private fun profile(): Destination = if (isUserProfileNative()) Destination.Profile else Destination.ProfileWeb

    /** The bars show around the main screens, not over the splash or the waiting room; tabs and the signed-in work start after them. */
    private fun updateShell() {
        val current = navigator.currentFragment()
        val bare = current is SplashFragment || current is WaitingRoomFragment
        if (!bare && !shellReady) {
            shellReady = true
            setUpTabs()
            viewModel.start()
        }
        val visibility = if (bare) View.GONE else View.VISIBLE
        binding.mainToolbar.visibility = visibility
        binding.bottomNavBar.visibility = visibility
        binding.centralButtonContainer.visibility =
            if (bare || configurationRepository.appSection<TabConfig>("central_button") == null) View.GONE else View.VISIBLE
    }

    private companion object {
        const val MAX_TABS = 5
    }
}
