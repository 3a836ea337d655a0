/*
 * Drives the e-mail verification screen from the cached user. onViewCreated shows the address and
 * status, then wires a send button that posts the verification request and a check button that
 * reloads the user. Both clicks run through call, which launches them in the view lifecycle scope.
 * call turns a failure into a status message, or into sign-in when the API answers unauthorized.
 * signIn saves this screen as the pending action, and a verified check takes the pending action
 * and navigates to it.
 */
package com.jalverel.helpontour.presentation.legacy.modules.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Has the server send the verification e-mail, then checks whether its link was followed. Once
 * verified, what the user was asked to verify for (the pending action) goes on.
 */
class EmailVerificationFragment : HiltFragment() {
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var handleLoggingUseCase: HandleLoggingUseCase
    @Inject lateinit var dispatcherProvider: DispatcherProvider
    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource
    @Inject lateinit var pendingActionRepository: PendingActionRepository

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectEmailVerificationFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_email_verification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a cached user the method returns before any button is wired and goes to sign-in
        // instead.
        show(localPreferencesDataSource.user ?: return signIn())
        view.findViewById<View>(R.id.email_verification_send).setOnClickListener {
            // The request runs on the IO dispatcher, and the "sent" text is set only if it returns
            // without throwing.
            call { withContext(dispatcherProvider.io) { ApiClient.post("/api/v1/users/me/email_verification") }; status().setText(R.string.email_verification_sent) }
        }
        view.findViewById<View>(R.id.email_verification_check).setOnClickListener {
            call {
                val user = withContext(dispatcherProvider.io) { App.userRepository.refreshUser() }
                show(user)
                // take is reached only once the user is verified; a null from take leaves the user
                // on this screen with the verified status.
                if (user.emailVerified) pendingActionRepository.take()?.let { navigator.navigate(it) }
            }
        }
    }

    private fun call(block: suspend () -> Unit) = viewLifecycleOwner.lifecycleScope.launch {
        try {
            block()
        } catch (t: Throwable) {
            // Unauthorized errors go straight to sign-in without logging; every other throwable is
            // logged and its message replaces the status text.
            if (t is ApiError && t.isUnauthorized) return@launch signIn()
            handleLoggingUseCase.logError(t, "E-mail verification failed")
            status().text = t.message
        }
    }

    private fun show(user: User) {
        requireView().findViewById<TextView>(R.id.email_verification_email).text = user.email
        status().setText(if (user.emailVerified) R.string.email_verification_verified else R.string.email_verification_pending)
    }

    /**
     * Looked up on each use instead of kept in a field, so no view reference outlives the view.
     */
    private fun status() = requireView().findViewById<TextView>(R.id.email_verification_status)

    private fun signIn() {
        pendingActionRepository.save(Destination.EmailVerification)
        navigator.navigate(Destination.SignIn)
    }
}
