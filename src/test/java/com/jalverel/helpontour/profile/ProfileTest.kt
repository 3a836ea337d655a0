/*
 * Drives the real profile screens inside the app against a local test server and checks both what
 * the screens show and what the server stored. Each test starts from setUp's order: the server is
 * started, a user is signed in, and only then is the activity launched, so the app boots straight
 * to home with a session. StandIn.waitUntil runs the main looper between checks, so coroutine
 * results and network replies reach the views before each assertion. Most tests read the server's
 * StoredUser fields directly to prove a change really left the app.
 */
package com.jalverel.helpontour.profile

import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterFragment
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsFragment
import com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth.DateOfBirthFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.ProfileFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangePassword.ChangePasswordFragment
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.phone.ChangePhoneFragment
import com.jalverel.helpontour.presentation.legacy.modules.verification.EmailVerificationFragment
import com.jalverel.helpontour.stubs.NotificationRoutes
import com.jalverel.helpontour.stubs.StandInServer
import com.jalverel.helpontour.testing.Screens
import com.jalverel.helpontour.testing.StandIn
import java.time.LocalDate
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {
    private lateinit var server: StandInServer
    private lateinit var user: StandInServer.StoredUser
    private lateinit var s: Screens

    @Before
    fun setUp() {
        // The server has to be up before signIn, since signIn creates the user on it and stores
        // its session cookie in the app's preferences.
        server = StandIn.start()
        user = StandIn.signIn(server)
        // Screens is built last: its constructor launches the activity and waits for home, which
        // needs the session stored above.
        s = Screens()
    }

    @After
    fun tearDown() {
        // The activity is closed before the server it talks to.
        s.close()
        server.close()
    }

    @Test
    fun profileShowsTheUserBalanceAchievementsAndUploadsTheAvatar() {
        val profile = s.open<ProfileFragment>(Destination.Profile)
        assertEquals("Fan", s.text(R.id.profile_name))
        val achievements = s.view<LinearLayout>(R.id.profile_achievements)
        // Achievements and balance load asynchronously, so the test waits for all four rows and
        // the "Points" text before clicking one.
        StandIn.waitUntil { achievements.childCount == 4 && s.text(R.id.profile_loyalty_balance).startsWith("Points") }
        achievements.getChildAt(0).performClick()
        // Tapping an achievement opens a dialog; its container's first child holds the description
        // and earned state.
        val container = ShadowDialog.getLatestDialog().findViewById<FrameLayout>(R.id.profile_dialog_container)
        assertEquals("Add a profile picture.\nNot earned yet", (container.getChildAt(0) as TextView).text.toString())

        profile.uploadAvatar(StandIn.pickedImage(40, 30))
        // Waits for both sides: the server has stored an avatar and the profile shows a bitmap 40
        // pixels wide, the width of the picked image.
        StandIn.waitUntil { user.avatar != null && (s.view<ImageView>(R.id.profile_avatar).drawable as? BitmapDrawable)?.bitmap?.width == 40 }
    }

    @Test
    fun phoneAndPasswordAreValidatedThenStoredByTheServer() {
        s.open<ChangePhoneFragment>(Destination.ChangePhone)
        submit("+44 20 7946 0958")
        // The phone was typed with spaces but is expected stored as "+442079460958", both on the
        // server and in the app's cached user.
        StandIn.waitUntil { user.phone == "+442079460958" && StandIn.preferences().user?.phone == "+442079460958" }

        s.open<ChangePasswordFragment>(Destination.ChangePassword)
        submit("secret1", "new-secret-1", "new-secret-2")
        // A mismatch is caught before any request, so the error is read at once without waiting.
        assertEquals(s.activity.getString(R.string.change_password_mismatch), s.text(R.id.update_field_error))
        submit("wrong-secret", "new-secret-1", "new-secret-1")
        // A wrong current password passes the local checks; the server's refusal text is expected
        // to reach the error field as sent.
        StandIn.waitUntil { s.text(R.id.update_field_error) == "The current password is wrong" }
        submit("secret1", "new-secret-1", "new-secret-1")
        StandIn.waitUntil { user.password == "new-secret-1" }
    }

    @Test
    fun dateOfBirthFollowsTheMonthRefusesTheFutureAndIsShownAgain() {
        val viewModel = s.open<DateOfBirthFragment>(Destination.DateOfBirth).viewModel
        assertEquals("Your birthday", s.text(R.id.date_of_birth_title))
        viewModel.select(31, 1, 1992)
        // Moving from January 31 to February in 1992, a leap year, must pull the day down to 29.
        viewModel.select(31, 2, 1992)
        assertEquals(29, viewModel.state.value.date.day)

        // Tomorrow is taken from the real clock here, so it is always in the future whatever day
        // the test runs.
        val tomorrow = LocalDate.now().plusDays(1)
        viewModel.select(tomorrow.dayOfMonth, tomorrow.monthValue, tomorrow.year)
        s.view<Button>(R.id.date_of_birth_save).performClick()
        StandIn.waitUntil { s.text(R.id.date_of_birth_error).isNotEmpty() }
        // The refused date never reaches the server.
        assertNull(user.dateOfBirth)

        viewModel.select(15, 6, 1990)
        s.view<Button>(R.id.date_of_birth_save).performClick()
        StandIn.waitUntil { s.text(R.id.date_of_birth_saved) == "15/06/1990" }
        // The screen shows day/month/year while the server stores ISO order.
        assertEquals("1990-06-15", user.dateOfBirth)
    }

    @Test
    fun emailVerificationIsSentAndSeenOnceTheLinkIsFollowed() {
        s.open<EmailVerificationFragment>(Destination.EmailVerification)
        s.view<Button>(R.id.email_verification_send).performClick()
        StandIn.waitUntil { server.profile.verificationLink(user.id) != null }
        // The test follows the sent link itself, as a browser would; the !! holds because the wait
        // above saw a non-null link.
        OkHttpClient().newCall(Request.Builder().url(server.profile.verificationLink(user.id)!!).build()).execute().close()

        s.view<Button>(R.id.email_verification_check).performClick()
        StandIn.waitUntil { s.text(R.id.email_verification_status) == s.activity.getString(R.string.email_verification_verified) }
    }

    @Test
    fun notificationsPageAndOpenTheirTargetAndASettingStaysChanged() {
        // One notification pointing at the settings screen is sent first, then 21 likes, then
        // Ann's comment below adds one more: 23 in all.
        server.notifications.notify(user.id, "Settings moved", "/notifications/settings")
        repeat(21) { server.notifications.notify(user.id, "Ann liked your post $it", "/posts/1", "likes") }
        val post = server.postRoutes.addPost("community", user.id, "Hello")
        val ann = server.openSession(server.createUser("Ann", "ann@example.com", "secret1"))
        OkHttpClient().newCall(Request.Builder().url(server.url("/api/v1/posts/${post.id}/comments")).header("Cookie", ann)
            .post("{\"body\":\"Nice\"}".toRequestBody()).build()).execute().close()
        s.open<NotificationCenterFragment>(Destination.NotificationCenter)
        val list = s.view<RecyclerView>(R.id.notification_center_list)
        StandIn.waitUntil { list.adapter?.itemCount == NotificationRoutes.PAGE_SIZE }
        // The newest entry, Ann's comment, is expected at the top of the first page.
        StandIn.waitUntil { (list.findViewHolderForAdapterPosition(0)?.itemView as? TextView)?.text == "Ann commented on your post" }
        s.view<TextView>(R.id.notification_center_more).performClick()
        // After loading more, all 23 are listed, so position 22 is the oldest, the "Settings
        // moved" one.
        StandIn.waitUntil { list.adapter?.itemCount == 23 }
        // The row has to be scrolled into view before RecyclerView creates a holder for it.
        list.scrollToPosition(22)
        StandIn.waitUntil { list.findViewHolderForAdapterPosition(22) != null }
        list.findViewHolderForAdapterPosition(22)!!.itemView.performClick()
        StandIn.waitUntil { s.current() is NotificationsSettingsFragment }
        // Opening the notification is expected to mark it read; the test expects the clicked one
        // last in the server's list.
        assertTrue(server.notifications.notifications.getValue(user.id).last().read)

        StandIn.waitUntil { switch("Likes")?.isChecked == true }
        switch("Likes")!!.performClick()
        // Turning the switch off is stored per user under the "likes" key.
        StandIn.waitUntil { server.notifications.settings.getValue(user.id)["likes"] == false }
        s.open<NotificationsSettingsFragment>(Destination.NotificationsSettings)
        // Reopening the settings screen reads the stored value back, so the switch stays off.
        StandIn.waitUntil { switch("Likes")?.isChecked == false }
    }

    /**
     * Fills the form's EditText rows in order and saves; passing more values than there are rows
     * makes the cast fail.
     */
    private fun submit(vararg values: String) {
        val inputs = s.view<LinearLayout>(R.id.update_field_inputs)
        values.forEachIndexed { i, value -> (inputs.getChildAt(i) as EditText).setText(value) }
        s.view<Button>(R.id.update_field_save).performClick()
    }

    /**
     * Every child of the list is cast to Switch; null comes back while no row has that title yet,
     * which is why callers use ?. inside waits.
     */
    private fun switch(title: String): Switch? =
        s.view<LinearLayout>(R.id.notifications_settings_list).children.map { it as Switch }.firstOrNull { it.text == title }
}
