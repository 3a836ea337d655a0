/*
 * Hosts the sign-in flow. It sets the toolbar title from the login section of the artist
 * configuration, keeps the toolbar back button in step with the fragment back stack, and on first
 * creation shows the screen for the launching intent's deep link, or Welcome if there is none.
 * SignUpFragment also reads its configurationRepository to find the after-sign-up link.
 */
package com.jalverel.helpontour.presentation.features.signup

import android.os.Bundle
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.databinding.LoginLayoutBinding
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import com.jalverel.helpontour.presentation.features.main.base.BaseActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import javax.inject.Inject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

class LoginActivity : BaseActivity(), Navigator.Host {
    @Inject lateinit var eventsTracker: EventsTracker
    @Inject lateinit var baseDeepLinkBuilder: BaseDeepLinkBuilder
    @Inject lateinit var configurationRepository: ConfigurationRepository

    @Serializable
    class LoginConfiguration(val title: String? = null, @SerialName("after-sign-up-link") val afterSignUpLink: String? = null)

    override val containerId = R.id.login_navigation_host_container

    lateinit var binding: LoginLayoutBinding

    override fun inject(component: App_HiltComponents.ActivityC) = component.injectLoginActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val title = configurationRepository.artistSection<LoginConfiguration>("login")?.title
        binding.loginToolbar.setTitle(title ?: getString(R.string.app_name))
        supportFragmentManager.addOnBackStackChangedListener { updateBack() }
        // Called once directly, because the listener fires only on later back stack changes.
        updateBack()
        // Only on a fresh start: after recreation the fragment manager restores the fragment on
        // screen, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val destination = baseDeepLinkBuilder.destinationFor(intent) ?: Destination.Welcome
            // The first screen is not added to the back stack, so it shows no back button.
            navigator.show(this, Navigator.fragmentFor(destination), addToBackStack = false)
        }
        eventsTracker.trackScreen("login")
    }

    private fun updateBack() =
        binding.loginToolbar.showBack(if (supportFragmentManager.backStackEntryCount > 0) navigator::back else null)
}
