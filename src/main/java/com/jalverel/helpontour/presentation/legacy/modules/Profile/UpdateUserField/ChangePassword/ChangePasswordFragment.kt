/*
 * Configures the shared update-field screen for a password change: three masked text inputs, a
 * check on the new password, and the request fields built from the typed values. The values list
 * is indexed in the order of hints.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword

import android.text.InputType
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldAbstractFragment

/** The current password and a new one of at least 8 characters, typed twice. */
class ChangePasswordFragment : UpdateUserFieldAbstractFragment() {
    override val title = R.string.change_password_title
    override val hints = listOf(R.string.change_password_current_hint, R.string.change_password_hint, R.string.change_password_confirmation_hint)
    override val inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    override val destination = Destination.ChangePassword

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectChangePasswordFragment(this)

    /**
     * Length is checked before equality, so "abc" with confirmation "abd" reports
     * change_password_too_short, not the mismatch. Null means the values pass.
     */
    override fun validate(values: List<String>) = when {
        values[1].length < 8 -> R.string.change_password_too_short
        values[1] != values[2] -> R.string.change_password_mismatch
        else -> null
    }

    /**
     * The confirmation in values[2] is never sent; only the current and the new password leave the
     * screen.
     */
    override fun fields(values: List<String>) = mapOf("current_password" to values[0], "password" to values[1])
}
