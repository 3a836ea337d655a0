package com.jalverel.helpontour.profile

import com.jalverel.helpontour.R
import com.jalverel.helpontour.domain.dateOfBirth.BirthDate
import com.jalverel.helpontour.domain.dateOfBirth.DateValidation
import com.jalverel.helpontour.domain.dateOfBirth.GetDaysForMonthUseCaseImpl
import com.jalverel.helpontour.domain.dateOfBirth.ValidateDateUseCaseImpl
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword.ChangePasswordFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone.ChangePhoneFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ProfileRulesTest {
    @Test
    fun daysFollowTheMonthAndLeapYears() {
        val days = GetDaysForMonthUseCaseImpl()
        assertEquals(listOf(31, 28, 29, 29, 28, 30, 31), listOf(days(1, 2023), days(2, 2023), days(2, 2024), days(2, 2000), days(2, 1900), days(4, 2024), days(12, 2024)))
    }

    @Test
    fun aDateThatDoesNotExistOrLiesAheadIsRefused() {
        val validate = ValidateDateUseCaseImpl()
        val today = LocalDate.of(2026, 12, 15)
        assertEquals(DateValidation.NOT_A_DATE, validate(BirthDate(31, 2, 1990), today))
        assertEquals(DateValidation.NOT_A_DATE, validate(BirthDate(29, 2, 2023), today))
        assertEquals(DateValidation.IN_FUTURE, validate(BirthDate(16, 12, 2026), today))
        assertEquals(DateValidation.VALID, validate(BirthDate(15, 12, 2026), today))
        assertEquals(DateValidation.VALID, validate(BirthDate(29, 2, 2024), today))
    }

    @Test
    fun passwordAndPhoneFieldsAreValidated() {
        val password = ChangePasswordFragment()
        assertEquals(R.string.change_password_too_short, password.validate("short", "short"))
        assertEquals(R.string.change_password_mismatch, password.validate("long-enough", "long-enougH"))
        assertNull(password.validate("long-enough", "long-enough"))
        val phone = ChangePhoneFragment()
        assertNull(phone.validate("+1 (555) 123-4567", ""))
        listOf("5551234567", "+0 555 1234", "+44 12", "+44 20 79x6 0958").forEach {
            assertEquals(it, R.string.change_phone_invalid, phone.validate(it, ""))
        }
    }
}
