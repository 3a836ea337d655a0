/*
 * Hosts the app's screens and builds the shell around them: toolbar, bottom tabs and central
 * button from configuration. Each fragment resume calls updateShell, which hides the shell on
 * splash and waiting-room screens. On the first other screen it sets the shell up once and starts
 * MainViewModel. onCreate picks the first screen from the launching intent's deep link, but only
 * on a fresh start.
 */
package com.jalverel.helpontour.presentation.features.main

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.databinding.ActivityMainBinding
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.appSection
import com.jalverel.helpontour.domain.configuration.home.HomeConfiguration
import com.jalverel.helpontour.presentation.features.main.base.BaseActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import com.jalverel.helpontour.presentation.features.splash.SplashFragment
import com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCase
import com.jalverel.helpontour.presentation.usecase.compress.ConvertToByteArrayUseCase
import com.jalverel.helpontour.presentation.usecase.permissions.AskForPermissionUseCase
import javax.inject.Inject

/** Launcher and main shell: toolbar, configured tabs, central button, screen host. */
class MainActivity : BaseActivity(), Navigator.Host {
    @Inject lateinit var askForPermissionUseCase: AskForPermissionUseCase
    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource
    @Inject lateinit var eventsTracker: EventsTracker
    @Inject lateinit var convertToByteArrayUseCase: ConvertToByteArrayUseCase
    @Inject lateinit var baseDeepLinkBuilder: BaseDeepLinkBuilder
    @Inject lateinit var configurationRepository: ConfigurationRepository
    @Inject lateinit var isUserProfileNative: IsUserProfileNativeUseCase

    override val containerId = R.id.navigation_host_container
    lateinit var binding: ActivityMainBinding
    private val viewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    private var shellReady = false
    /**
     * Holds the last caller's callback; a cancelled pick gives a null uri, so nothing is called.
     */
    private var onImagePicked: ((ByteArray) -> Unit)? = null
    /**
     * This is registered as a field because activity-result launchers must be registered before
     * the activity starts.
     */
    private val imagePicker = registerForActivityResult(GetContent()) { uri ->
        uri?.let { convertToByteArrayUseCase(it) }?.let { onImagePicked?.invoke(it) }
    }

    override fun inject(component: App_HiltComponents.ActivityC) = component.injectMainActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The false flag makes this non-recursive: only fragments of supportFragmentManager
        // itself, not their children, trigger updateShell.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = updateShell()
        }, false)
        // A restored activity skips this and keeps the screens it had.
        if (savedInstanceState == null) {
            when (val destination = baseDeepLinkBuilder.destinationFor(intent)) {
                null -> navigator.navigate(Destination.Splash, addToBackStack = false)
                is Destination.WaitingRoom -> navigator.navigate(destination, addToBackStack = false)
                else -> {
                    navigator.navigate(Destination.Main, addToBackStack = false)
                    // Main already shows for Main and Home; any other linked screen opens on top
                    // through the view model, which may defer it for a signed-out user.
                    if (destination != Destination.Main && destination != Destination.Home) viewModel.open(destination)
                }
            }
        }
    }

    fun pickImage(onPicked: (ByteArray) -> Unit) {
        onImagePicked = onPicked
        imagePicker.launch("image/*")
    }

    private fun setUpShell() {
        binding.mainToolbar.setTitle(getString(R.string.app_name))
        binding.mainToolbar.showProfile(localPreferencesDataSource.user?.name) { navigator.navigate(isUserProfileNative.profile()) }
        // Only the first five configured tabs are used; each item id is its index, so itemId 2
        // maps back to tabs[2].
        val tabs = configurationRepository.appSection<List<HomeConfiguration.Button>>("tabs").orEmpty().take(5)
        tabs.forEachIndexed { i, tab -> binding.bottomNavBar.menu.add(Menu.NONE, i, i, tab.title).setIcon(R.drawable.ic_tab) }
        binding.bottomNavBar.setOnItemSelectedListener { item ->
            eventsTracker.trackScreen(tabs[item.itemId].title)
            val destination = baseDeepLinkBuilder.destinationFor(tabs[item.itemId].link)?.let(isUserProfileNative::profile)
            destination?.let { navigator.navigate(it, addToBackStack = false) }
            // Returning true selects the tab; an unresolved link or Menu leaves the previous tab
            // selected. Menu is still navigated to, and every tap is tracked.
            destination != null && destination != Destination.Menu
        }
        // Without a central_button section no button is added; the empty container is still shown
        // and hidden.
        val central = configurationRepository.appSection<HomeConfiguration.Button>("central_button") ?: return
        binding.centralButtonContainer.addView(Button(this).apply {
            text = central.title
            setOnClickListener { baseDeepLinkBuilder.destinationFor(central.link)?.let { navigator.navigate(it) } }
        })
    }

    private fun updateShell() {
        val bare = navigator.currentFragment().let { it is SplashFragment || it is WaitingRoomFragment }
        // shellReady makes this run once, on the first screen that is neither splash nor waiting
        // room; running it again would add the tabs again. The user name and configuration are
        // read at that moment, not at launch.
        if (!bare && !shellReady) {
            shellReady = true
            setUpShell()
            viewModel.start()
            // The permission is requested only when the view model says a signed-in user lacks it.
            if (viewModel.needsNotificationPermission()) askForPermissionUseCase(this, MainViewModel.NOTIFICATION_PERMISSION)
        }
        val visibility = if (bare) View.GONE else View.VISIBLE
        binding.mainToolbar.visibility = visibility
        binding.bottomNavBar.visibility = visibility
        binding.centralButtonContainer.visibility = visibility
    }
}
