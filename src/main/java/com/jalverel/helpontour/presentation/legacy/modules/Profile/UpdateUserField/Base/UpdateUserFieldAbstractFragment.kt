package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base

import android.os.Bundle
import android.text.InputType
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
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * A form that changes one field of the signed-in user on the server: a value, optionally its
 * confirmation, a save button and the error of the last try. Subclasses say what is asked and how
 * it is checked; a valid value is sent, then the screen closes.
 */
abstract class UpdateUserFieldAbstractFragment : HiltFragment() {
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var handleLoggingUseCase: HandleLoggingUseCase
    @Inject lateinit var localPreferencesDataSource: LocalPreferencesDataSource
    @Inject lateinit var pendingActionRepository: PendingActionRepository
    @Inject lateinit var dispatcherProvider: DispatcherProvider

    protected abstract val titleRes: Int
    protected abstract val hintRes: Int
    protected abstract val inputType: Int

    /** The hint of the confirmation field, or null when the field needs no confirmation. */
    protected open val confirmationHintRes: Int? = null

    /** This screen, to come back to after signing in. */
    protected abstract val destination: Destination

    /** The value shown when the screen opens. */
    protected open fun currentValue(): String = ""

    /** The error text resource for [value], or null when it may be sent. */
    abstract fun validate(value: String, confirmation: String): Int?

    /** The user fields sent for a valid [value]. */
    protected abstract fun fields(value: String): Map<String, String?>

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectUpdateUserFieldAbstractFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_update_user_field, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!localPreferencesDataSource.isSignedIn) return signIn()
        view.findViewById<TextView>(R.id.update_field_title).setText(titleRes)
        val value = view.findViewById<EditText>(R.id.update_field_value)
        val confirmation = view.findViewById<EditText>(R.id.update_field_confirmation)
        value.setHint(hintRes)
        value.inputType = inputType
        value.setText(currentValue())
        confirmationHintRes?.let {
            confirmation.setHint(it)
            confirmation.inputType = inputType
        } ?: run { confirmation.visibility = View.GONE }
        view.findViewById<Button>(R.id.update_field_save).setOnClickListener {
            save(value.text.toString().trim(), confirmation.text.toString().trim())
        }
    }

    private fun save(value: String, confirmation: String) {
        validate(value, confirmation)?.let { return showError(getString(it)) }
        showError(null)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(dispatcherProvider.io) { App.userRepository.updateUser(fields(value)) }
                navigator.back()
            } catch (t: Throwable) {
                if (t is ApiError && t.isUnauthorized) return@launch signIn()
                handleLoggingUseCase.logError(t, "Updating the user failed")
                showError(t.message ?: getString(R.string.profile_error))
            }
        }
    }

    private fun signIn() {
        pendingActionRepository.save(destination)
        navigator.navigate(Destination.SignIn)
    }

    private fun showError(text: String?) {
        view?.findViewById<TextView>(R.id.update_field_error)?.apply {
            this.text = text.orEmpty()
            visibility = if (text == null) View.GONE else View.VISIBLE
        }
    }

    protected companion object {
        const val PASSWORD = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        const val PHONE = InputType.TYPE_CLASS_PHONE
    }
}
