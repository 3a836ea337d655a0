package com.jalverel.helpontour.presentation.features.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.configuration.artistSection
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Creates an account with name, e-mail and password; the new user is signed in. */
class SignUpFragment : HiltFragment() {
    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var baseDeepLinkBuilder: BaseDeepLinkBuilder
    @Inject lateinit var handleLoggingUseCase: HandleLoggingUseCase
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var pendingActionRepository: PendingActionRepository

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectSignUpFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_up, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val name = view.findViewById<EditText>(R.id.sign_up_name)
        val email = view.findViewById<EditText>(R.id.sign_up_email)
        val password = view.findViewById<EditText>(R.id.sign_up_password)
        val error = view.findViewById<TextView>(R.id.sign_up_error)
        val button = view.findViewById<Button>(R.id.sign_up_button)
        view.findViewById<Button>(R.id.sign_up_to_sign_in).setOnClickListener { navigator.navigate(Destination.SignIn) }
        button.setOnClickListener {
            val fullName = name.text.toString().trim()
            val address = email.text.toString().trim()
            val secret = password.text.toString()
            val missing = when {
                fullName.isEmpty() -> R.string.sign_up_name_missing
                address.isEmpty() -> R.string.sign_in_email_missing
                secret.isEmpty() -> R.string.sign_in_password_missing
                else -> null
            }
            if (missing != null) {
                error.setText(missing)
                return@setOnClickListener
            }
            error.text = null
            button.isEnabled = false
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    withContext(dispatcherProvider.io) { App.userRepository.signUp(fullName, address, secret) }
                    signedIn(this@SignUpFragment, localPreferencesDataSource, navigator, pendingActionRepository, firstDestination())
                } catch (t: Throwable) {
                    handleLoggingUseCase.logError(t, "Sign up failed")
                    error.text = (t as? ApiError)?.message ?: getString(R.string.sign_up_failed)
                    button.isEnabled = true
                }
            }
        }
    }

    /** Where the artist configuration sends a new user first (a link), if anywhere. */
    private fun firstDestination(): Destination? =
        (activity as? LoginActivity)?.configurationRepository
            ?.artistSection<LoginActivity.LoginConfiguration>("login")?.afterSignUpLink
            ?.let { baseDeepLinkBuilder.destinationFor(it) }
}
