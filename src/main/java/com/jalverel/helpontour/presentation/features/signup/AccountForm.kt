/*
 * Shared form logic for the sign-in and sign-up screens, plus the step that follows success.
 * accountForm wires the three fields and the submit button, refuses empty trimmed input locally,
 * then runs call on the io dispatcher and hands off to done. signedIn then chooses where to go
 * next.
 */
package com.jalverel.helpontour.presentation.features.signup

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Sign-in / sign-up form: an empty field is refused before any request; else [call], then [done]. */
internal fun Fragment.accountForm(
    view: View,
    signUp: Boolean,
    dispatcherProvider: DispatcherProvider,
    logging: HandleLoggingUseCase,
    call: suspend (String, String, String) -> Unit,
    done: () -> Unit,
) {
    val fields = listOf(R.id.account_name, R.id.account_email, R.id.account_password).map { view.findViewById<EditText>(it) }
    val error = view.findViewById<TextView>(R.id.account_error)
    val submit = view.findViewById<Button>(R.id.account_submit)
    // The name field stays in the list even when hidden, so the destructuring below still yields
    // three values.
    fields[0].visibility = if (signUp) View.VISIBLE else View.GONE
    submit.setText(if (signUp) R.string.sign_up_button else R.string.sign_in_button)
    view.findViewById<Button>(R.id.account_switch).setText(if (signUp) R.string.sign_up_to_sign_in else R.string.sign_in_to_sign_up)
    submit.setOnClickListener {
        val (name, email, password) = fields.map { it.text.toString().trim() }
        // Only the first missing field is reported, checked in the order name (sign-up only),
        // email, password; an email of only spaces counts as empty after trimming.
        val missing = when {
            signUp && name.isEmpty() -> R.string.sign_up_name_missing
            email.isEmpty() -> R.string.sign_in_email_missing
            password.isEmpty() -> R.string.sign_in_password_missing
            else -> null
        }
        if (missing != null) return@setOnClickListener error.setText(missing)
        error.text = null
        // The button is disabled while the request runs so repeated taps send no duplicates; it is
        // re-enabled only on failure, because success hands off to done.
        submit.isEnabled = false
        // The request is launched in the view lifecycle scope, so leaving the screen cancels it.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(dispatcherProvider.io) { call(name, email, password) }
                done()
            } catch (t: Throwable) {
                logging.logError(t, "Signing in or up failed")
                // An ApiError shows its own message; any other throwable, or an ApiError with no
                // message, gets the generic account_failed text.
                error.text = (t as? ApiError)?.message ?: getString(R.string.account_failed)
                submit.isEnabled = true
            }
        }
    }
}

/** Opens the action asked for while signed out, else [next], else the main screen. */
internal fun Fragment.signedIn(
    localPreferencesDataSource: LocalPreferencesDataSource,
    navigator: Navigator,
    pendingActionRepository: PendingActionRepository,
    next: Destination? = null,
) {
    localPreferencesDataSource.welcomeShown = true
    // The order of choice is the pending destination, then next, then Main; for example, a saved
    // tour event wins over an after-sign-up link.
    val destination = pendingActionRepository.take() ?: next
    navigator.navigate(destination ?: Destination.Main)
    // The hosting activity is finished only when a pending or next destination was chosen; going
    // to Main leaves it open.
    if (destination != null) activity?.finish()
}
