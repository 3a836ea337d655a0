/*
 * Checks the pure rules behind the profile screens without any server: days per month, birth-date
 * validation against a fixed day, and the local checks of the password and phone forms.
 */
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
    fun daysFollowTheMonthAndLeapYearsAndOnlyRealPastDatesPass() {
        val days = GetDaysForMonthUseCaseImpl()
        // 2000 is a leap year because it divides by 400, while 1900 divides by 100 but not by 400,
        // so its February has 28 days.
        assertEquals(listOf(31, 28, 29, 29, 28, 30), listOf(days(1, 2023), days(2, 2023), days(2, 2024), days(2, 2000), days(2, 1900), days(4, 2024)))
        // Today is pinned to 2026-12-15 so the results never depend on the real clock.
        val validate = { d: Int, m: Int, y: Int -> ValidateDateUseCaseImpl()(BirthDate(d, m, y), LocalDate.of(2026, 12, 15)) }
        assertEquals(DateValidation.NOT_A_DATE, validate(31, 2, 1990))
        assertEquals(DateValidation.NOT_A_DATE, validate(29, 2, 2023))
        // One day after the pinned today is refused, while today itself (next line) passes, so the
        // bound is inclusive.
        assertEquals(DateValidation.IN_FUTURE, validate(16, 12, 2026))
        assertEquals(DateValidation.VALID, validate(15, 12, 2026))
        assertEquals(DateValidation.VALID, validate(29, 2, 2024))
    }

    @Test
    fun passwordAndPhoneFieldsAreValidated() {
        // The fields are passed in form order (current, new, repeated), with the current one fixed
        // so only the new-password rules decide.
        val password = { new: String, again: String -> ChangePasswordFragment().validate(listOf("old", new, again)) }
        assertEquals(R.string.change_password_too_short, password("short", "short"))
        assertEquals(R.string.change_password_mismatch, password("long-enough", "long-enougH"))
        assertNull(password("long-enough", "long-enough"))
        val phone = ChangePhoneFragment()
        assertNull(phone.validate(listOf("+1 (555) 123-4567")))
        // The first lacks a leading plus, the second puts 0 after it and the third has few digits;
        // each is expected to be refused.
        listOf("5551234567", "+0 555 1234", "+44 12").forEach {
            // The input is the assertion message, so a failure names the number that slipped
            // through.
            assertEquals(it, R.string.change_phone_invalid, phone.validate(listOf(it)))
        }
    }
}
