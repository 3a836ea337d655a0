/*
 * Sign-up screen on the same account form layout as sign-in. Submit sends the name, email and
 * password to App.userRepository.signUp, and success hands signedIn the destination from the
 * artist configuration's after-sign-up link. A pending action saved earlier still takes precedence
 * over that link.
 */
package com.jalverel.helpontour.presentation.features.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalverel.helpontour.App
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import javax.inject.Inject

class SignUpFragment : HiltFragment() {
    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var baseDeepLinkBuilder: BaseDeepLinkBuilder
    @Inject lateinit var handleLoggingUseCase: HandleLoggingUseCase
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var pendingActionRepository: PendingActionRepository

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectSignUpFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_form, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The shared switch button points back to sign-in here, the reverse of what SignInFragment
        // does.
        view.findViewById<View>(R.id.account_switch).setOnClickListener { navigator.navigate(Destination.SignIn) }
        // With signUp = true the name is required. firstDestination runs only after the request
        // succeeds. It yields null when the activity is not a LoginActivity, when the login
        // section or its link is missing, or when the link builds no destination; signedIn then
        // falls back to Main.
        accountForm(view, signUp = true, dispatcherProvider, handleLoggingUseCase, { name, email, password ->
            App.userRepository.signUp(name, email, password)
        }) { signedIn(localPreferencesDataSource, navigator, pendingActionRepository, firstDestination()) }
    }

    /** Where the artist configuration sends a new user first (its "after-sign-up-link"), if anywhere. */
    private fun firstDestination(): Destination? = (activity as? LoginActivity)?.configurationRepository
        ?.artistSection<LoginActivity.LoginConfiguration>("login")?.afterSignUpLink
        ?.let { baseDeepLinkBuilder.destinationFor(it) }
}
