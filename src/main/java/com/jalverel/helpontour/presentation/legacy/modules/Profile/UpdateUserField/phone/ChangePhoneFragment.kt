/*
 * Configures the shared update-field screen for the phone number: one phone-keyboard input,
 * pre-filled from the stored user, then checked and sent only after spaces, brackets and dashes
 * are stripped.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone

import android.text.InputType
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.Base.UpdateUserFieldAbstractFragment

/** The phone number in international form: "+", country code and number (spaces, dashes, brackets allowed). */
class ChangePhoneFragment : UpdateUserFieldAbstractFragment() {
    override val title = R.string.change_phone_title
    override val hints = listOf(R.string.change_phone_hint)
    override val inputType = InputType.TYPE_CLASS_PHONE
    override val destination = Destination.ChangePhone

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectChangePhoneFragment(this)

    /**
     * Empty when no user is stored or the user has no phone.
     */
    override fun currentValue() = localPreferencesDataSource.user?.phone.orEmpty()

    /**
     * Example: "+1 (555) 123-4567" normalizes to "+15551234567", which is a plus, a non-zero digit
     * and 10 more digits, inside the allowed 6 to 14. A number without the leading plus fails.
     */
    override fun validate(values: List<String>) =
        if (Regex("\\+[1-9][0-9]{6,14}").matches(normalized(values[0]))) null else R.string.change_phone_invalid

    override fun fields(values: List<String>) = mapOf("phone" to normalized(values[0]))

    /**
     * The hyphen is last in the class, so it is literal. Dots and other separators stay, and
     * validation then fails.
     */
    private fun normalized(value: String) = value.replace(Regex("[\\s()-]"), "")
}
