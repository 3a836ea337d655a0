/*
 * The concrete screen supplies the title, hints, input type, its own destination, validate, and
 * fields, which maps the typed values to the server fields that are sent. Everything else is
 * shared here. A signed-out user, or one the server answers as unauthorized, goes to sign-in with
 * that destination saved in PendingActionRepository. The update runs on the io dispatcher in the
 * view's lifecycle scope, and only a success goes back.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Changes a field of the signed-in user on the server: the inputs (one per hint) are checked by
 * [validate], sent, and the screen closes; errors are shown.
 */
abstract class UpdateUserFieldAbstractFragment : HiltFragment() {
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var handleLoggingUseCase: HandleLoggingUseCase
    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource
    @Inject lateinit var pendingActionRepository: PendingActionRepository
    @Inject lateinit var dispatcherProvider: DispatcherProvider

    protected abstract val title: Int
    protected abstract val hints: List<Int>
    protected abstract val inputType: Int

    /** This screen, to come back to after signing in. */
    protected abstract val destination: Destination
    /**
     * Defaults to empty, so the first input starts blank unless a subclass supplies the stored
     * value.
     */
    protected open fun currentValue() = ""

    /** The error text for the typed [values], or null when they may be sent. */
    abstract fun validate(values: List<String>): Int?
    protected abstract fun fields(values: List<String>): Map<String, String?>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_update_user_field, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!localPreferencesDataSource.isSignedIn) return signIn()
        view.findViewById<TextView>(R.id.update_field_title).setText(title)
        // One EditText per hint, added in hint order, so values line up with hints; e.g. two hints
        // give values [first, second].
        val inputs = hints.map { hint ->
            EditText(requireContext()).also {
                it.setHint(hint)
                it.inputType = inputType
                view.findViewById<LinearLayout>(R.id.update_field_inputs).addView(it)
            }
        }
        // hints must not be empty, since the first input is read here without a check.
        inputs[0].setText(currentValue())
        val error = view.findViewById<TextView>(R.id.update_field_error)
        view.findViewById<View>(R.id.update_field_save).setOnClickListener {
            // Trimmed, so e.g. "  abc  " is validated and sent as "abc".
            val values = inputs.map { it.text.toString().trim() }
            // A non-null string resource id is shown as the error, and nothing is sent.
            validate(values)?.let { return@setOnClickListener error.setText(it) }
            error.text = null
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    withContext(dispatcherProvider.io) { App.userRepository.updateUser(fields(values)) }
                    navigator.back()
                } catch (t: Throwable) {
                    // An unauthorized ApiError goes to sign-in as a signed-out start does; any
                    // other error is logged and its message shown, keeping the typed inputs.
                    if (t is ApiError && t.isUnauthorized) return@launch signIn()
                    handleLoggingUseCase.logError(t, "Updating the user failed")
                    error.text = t.message
                }
            }
        }
    }

    private fun signIn() {
        pendingActionRepository.save(destination)
        navigator.navigate(Destination.SignIn)
    }
}
