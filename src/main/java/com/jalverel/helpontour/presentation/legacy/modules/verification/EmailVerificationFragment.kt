package com.jalverel.helpontour.presentation.legacy.modules.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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
 * Asks the server to send the verification e-mail, then checks whether the user has followed its
 * link. Once verified, what the user was doing when asked to verify (the pending action) goes on.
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
        val user = localPreferencesDataSource.user ?: return navigator.navigate(Destination.SignIn)
        show(user)
        view.findViewById<Button>(R.id.email_verification_send).setOnClickListener {
            call(R.string.email_verification_sent) { ApiClient.post(SEND_PATH); null }
        }
        view.findViewById<Button>(R.id.email_verification_check).setOnClickListener {
            call(null) { App.userRepository.refreshUser() }
        }
    }

    private fun call(done: Int?, block: suspend () -> User?) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val user = withContext(dispatcherProvider.io) { block() }
                done?.let { status(getString(it)) }
                user?.let { show(it) }
                if (user?.emailVerified == true) pendingActionRepository.take()?.let { navigator.navigate(it) }
            } catch (t: Throwable) {
                if (t is ApiError && t.isUnauthorized) {
                    pendingActionRepository.save(Destination.EmailVerification)
                    return@launch navigator.navigate(Destination.SignIn)
                }
                handleLoggingUseCase.logError(t, "E-mail verification failed")
                status(t.message ?: getString(R.string.profile_error))
            }
        }
    }

    private fun show(user: User) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.email_verification_email).text = user.email
        status(getString(if (user.emailVerified) R.string.email_verification_verified else R.string.email_verification_pending))
        view.findViewById<View>(R.id.email_verification_send).visibility = if (user.emailVerified) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.email_verification_check).visibility = if (user.emailVerified) View.GONE else View.VISIBLE
    }

    private fun status(text: String) {
        view?.findViewById<TextView>(R.id.email_verification_status)?.text = text
    }

    private companion object {
        const val SEND_PATH = "/api/v1/users/me/email_verification"
    }
}
