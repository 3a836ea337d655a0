package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword

import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldAbstractFragment

/** A new password, typed twice. */
class ChangePasswordFragment : UpdateUserFieldAbstractFragment() {
    override val titleRes = R.string.change_password_title
    override val hintRes = R.string.change_password_hint
    override val confirmationHintRes = R.string.change_password_confirmation_hint
    override val inputType = PASSWORD
    override val destination: Destination = Destination.ChangePassword

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectChangePasswordFragment(this)

    override fun validate(value: String, confirmation: String): Int? = when {
        value.length < MIN_LENGTH -> R.string.change_password_too_short
        value != confirmation -> R.string.change_password_mismatch
        else -> null
    }

    override fun fields(value: String): Map<String, String?> = mapOf("password" to value)

    private companion object {
        const val MIN_LENGTH = 8
    }
}
