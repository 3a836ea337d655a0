package com.jalverel.helpontour.presentation.features.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** E-mail and password sign-in; on success the pending action (or the main screen) opens. */
class SignInFragment : HiltFragment() {
    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var handleLoggingUseCase: HandleLoggingUseCase
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var pendingActionRepository: PendingActionRepository

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectSignInFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sign_in, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val email = view.findViewById<EditText>(R.id.sign_in_email)
        val password = view.findViewById<EditText>(R.id.sign_in_password)
        val error = view.findViewById<TextView>(R.id.sign_in_error)
        val button = view.findViewById<Button>(R.id.sign_in_button)
        if (savedInstanceState == null) email.setText(localPreferencesDataSource.getString(KEY_LAST_EMAIL))
        view.findViewById<Button>(R.id.sign_in_to_sign_up).setOnClickListener { navigator.navigate(Destination.SignUp) }
        button.setOnClickListener {
            val address = email.text.toString().trim()
            val secret = password.text.toString()
            val missing = when {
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
                    withContext(dispatcherProvider.io) { App.userRepository.signIn(address, secret) }
                    localPreferencesDataSource.putString(KEY_LAST_EMAIL, address)
                    signedIn(this@SignInFragment, localPreferencesDataSource, navigator, pendingActionRepository)
                } catch (t: Throwable) {
                    handleLoggingUseCase.logError(t, "Sign in failed")
                    error.text = (t as? ApiError)?.message ?: getString(R.string.sign_in_failed)
                    button.isEnabled = true
                }
            }
        }
    }

    private companion object {
        const val KEY_LAST_EMAIL = "sign_in_last_email"
    }
}

/**
 * After signing in or up: the welcome page is not needed any more, and the action asked for while
 * signed out opens (over the main screen), else [next] if given, else the main screen.
 */
internal fun signedIn(
    fragment: Fragment,
    localPreferencesDataSource: LocalPreferencesDataSource,
    navigator: Navigator,
    pendingActionRepository: PendingActionRepository,
    next: Destination? = null,
) {
    localPreferencesDataSource.welcomeShown = true
    val destination = pendingActionRepository.take() ?: next
    navigator.navigate(destination ?: Destination.Main)
    // The main screen replaces the sign-in task only when opened as such; otherwise leave here.
    if (destination != null) fragment.activity?.finish()
}
