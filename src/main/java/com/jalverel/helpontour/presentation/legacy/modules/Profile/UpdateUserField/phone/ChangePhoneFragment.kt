package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone

import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldAbstractFragment

/** The phone number in international form: "+", country code and number (spaces, dashes allowed). */
class ChangePhoneFragment : UpdateUserFieldAbstractFragment() {
    override val titleRes = R.string.change_phone_title
    override val hintRes = R.string.change_phone_hint
    override val inputType = PHONE
    override val destination: Destination = Destination.ChangePhone

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectChangePhoneFragment(this)

    override fun currentValue(): String = localPreferencesDataSource.user?.phone.orEmpty()

    override fun validate(value: String, confirmation: String): Int? =
        if (PHONE_FORMAT.matches(normalized(value))) null else R.string.change_phone_invalid

    override fun fields(value: String): Map<String, String?> = mapOf("phone" to normalized(value))

    private fun normalized(value: String) = value.replace(Regex("[\\s()-]"), "")

    private companion object {
        val PHONE_FORMAT = Regex("^\\+[1-9][0-9]{6,14}$")
    }
}
