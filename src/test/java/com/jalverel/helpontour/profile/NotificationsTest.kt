package com.jalverel.helpontour.profile

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.notifications.NotificationCenterFragment
import com.jalverel.helpontour.presentation.features.main.notificationsSettings.NotificationsSettingsFragment
import com.jalverel.helpontour.stubs.notify
import com.jalverel.helpontour.testing.StandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @Test
    fun notificationsPageAndOpenTheirTargetAndASettingStaysChanged() = StandIn.start().use { server ->
        val user = StandIn.signIn(server)
        server.notify(user.id, "Settings moved", "/notifications/settings")
        repeat(21) { server.notify(user.id, "Ann liked your post $it", "/posts/1", "likes") }
        ProfileScreens().use { screens ->
            screens.open<NotificationCenterFragment>(Destination.NotificationCenter)
            val list = screens.view<RecyclerView>(R.id.notification_center_list)
            StandIn.waitUntil { list.adapter?.itemCount == 20 }
            screens.view<TextView>(R.id.notification_center_more).performClick()
            StandIn.waitUntil { list.adapter?.itemCount == 22 }
            list.scrollToPosition(21)
            StandIn.waitUntil { list.findViewHolderForAdapterPosition(21) != null }
            list.findViewHolderForAdapterPosition(21)!!.itemView.performClick()
            StandIn.waitUntil { screens.current() is NotificationsSettingsFragment }
            assertTrue(server.notifications.notifications.getValue(user.id).last().read)

            StandIn.waitUntil { screens.switch("Likes")?.isChecked == true }
            screens.switch("Likes")!!.performClick()
            StandIn.waitUntil { server.notifications.settings.getValue(user.id)["likes"] == false }
            screens.open<NotificationsSettingsFragment>(Destination.NotificationsSettings)
            StandIn.waitUntil { screens.switch("Likes")?.isChecked == false }
        }
    }
}
