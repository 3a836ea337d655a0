package com.jalverel.helpontour.profile

import android.graphics.Bitmap
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth.DateOfBirthFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword.ChangePasswordFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone.ChangePhoneFragment
import com.jalverel.helpontour.presentation.legacy.modules.verification.EmailVerificationFragment
import com.jalverel.helpontour.stubs.StandInServer
import com.jalverel.helpontour.testing.StandIn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {
    private lateinit var server: StandInServer
    private lateinit var user: StandInServer.StoredUser
    private lateinit var screens: ProfileScreens

    @Before
    fun setUp() {
        server = StandIn.start()
        user = StandIn.signIn(server)
        screens = ProfileScreens()
    }

    @After
    fun tearDown() {
        screens.close()
        server.close()
    }

    @Test
    fun profileShowsTheUserBalanceAchievementsAndUploadsTheAvatar() {
        val profile = screens.open<ProfileFragment>(Destination.Profile)
        assertEquals("Fan", screens.view<TextView>(R.id.profile_name).text.toString())
        val achievements = screens.view<LinearLayout>(R.id.profile_achievements)
        StandIn.waitUntil { achievements.childCount == 4 && screens.view<TextView>(R.id.profile_loyalty_balance).text.startsWith("Points") }

        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        profile.uploadAvatar(Uri.fromFile(picture))
        StandIn.waitUntil { user.avatar != null && StandIn.preferences().user?.avatarUrl != null }

        achievements.getChildAt(0).performClick()
        val container = ShadowDialog.getLatestDialog().findViewById<FrameLayout>(R.id.profile_dialog_container)
        assertEquals("Add a profile picture.\nEarned", (container.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun phoneAndPasswordAreValidatedThenStoredByTheServer() {
        screens.open<ChangePhoneFragment>(Destination.ChangePhone)
        submit("12345")
        assertEquals(screens.activity.getString(R.string.change_phone_invalid), screens.view<TextView>(R.id.update_field_error).text.toString())
        assertNull(user.phone)
        submit("+44 20 7946 0958")
        StandIn.waitUntil { user.phone == "+442079460958" && StandIn.preferences().user?.phone == "+442079460958" }

        screens.open<ChangePasswordFragment>(Destination.ChangePassword)
        submit("new-secret-1", "new-secret-2")
        assertEquals(screens.activity.getString(R.string.change_password_mismatch), screens.view<TextView>(R.id.update_field_error).text.toString())
        submit("new-secret-1", "new-secret-1")
        StandIn.waitUntil { user.password == "new-secret-1" }
    }

    @Test
    fun dateOfBirthFollowsTheMonthRefusesTheFutureAndIsShownAgain() {
        val viewModel = screens.open<DateOfBirthFragment>(Destination.DateOfBirth).viewModel
        assertEquals("Your birthday", screens.view<TextView>(R.id.date_of_birth_title).text.toString())
        viewModel.select(31, 1, 1992)
        viewModel.select(31, 2, 1992)
        assertEquals(29, viewModel.state.value.date.day)

        val tomorrow = LocalDate.now().plusDays(1)
        viewModel.select(tomorrow.dayOfMonth, tomorrow.monthValue, tomorrow.year)
        screens.view<Button>(R.id.date_of_birth_save).performClick()
        StandIn.waitUntil { screens.view<TextView>(R.id.date_of_birth_error).text.isNotEmpty() }
        assertNull(user.dateOfBirth)

        viewModel.select(15, 6, 1990)
        screens.view<Button>(R.id.date_of_birth_save).performClick()
        StandIn.waitUntil { screens.view<TextView>(R.id.date_of_birth_saved).text.toString() == "15/06/1990" }
        assertEquals("1990-06-15", user.dateOfBirth)
    }

    @Test
    fun emailVerificationIsSentAndSeenOnceTheLinkIsFollowed() {
        screens.open<EmailVerificationFragment>(Destination.EmailVerification)
        screens.view<Button>(R.id.email_verification_send).performClick()
        StandIn.waitUntil { server.profile.verificationLink(user.id) != null }
        OkHttpClient().newCall(Request.Builder().url(server.profile.verificationLink(user.id)!!).build()).execute().close()

        screens.view<Button>(R.id.email_verification_check).performClick()
        val verified = screens.activity.getString(R.string.email_verification_verified)
        StandIn.waitUntil { screens.view<TextView>(R.id.email_verification_status).text.toString() == verified }
    }

    private fun submit(value: String, confirmation: String = "") {
        screens.view<EditText>(R.id.update_field_value).setText(value)
        screens.view<EditText>(R.id.update_field_confirmation).setText(confirmation)
        screens.view<Button>(R.id.update_field_save).performClick()
    }
}
