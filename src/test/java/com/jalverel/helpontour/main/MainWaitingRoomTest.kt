/*
 * Tests the waiting room. When the server is busy, the signed-in app shows it, polls until the
 * configured poll count runs out, and then offers a retry. Once the server admits the app, the
 * interrupted splash resumes and reaches home. The main looper is advanced a second at a time, so
 * the polls run without real waiting.
 */
package com.jalverel.helpontour.main

import android.os.Looper
import android.view.View
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomFragment
import com.jalverel.helpontour.testing.StandIn
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainWaitingRoomTest {
    @Test
    fun aBusyServerSendsTheAppToTheWaitingRoomWhichGivesUpRetriesAndReturnsWhenAdmitted() = StandIn.start().use { server ->
        StandIn.signIn(server)
        server.busy = true
        // null means the server never admits, so polling can only stop by exhausting its count.
        server.main.admitAfterPolls = null
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            val activity = it.get()
            fun shown() = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container)
            // A poll a second (the server's poll_seconds) until the configured max_polls run out.
            fun waitPolling(condition: () -> Boolean) = StandIn.waitUntil(20_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                condition()
            }
            val retry = { activity.findViewById<View>(R.id.waiting_room_retry) }
            StandIn.waitUntil { shown() is WaitingRoomFragment }
            // The retry button appears only after the polls are used up.
            waitPolling { retry().visibility == View.VISIBLE }
            // Admission after one poll is set before the retry, so the first poll after it lets
            // the app in.
            server.main.admitAfterPolls = 1
            retry().performClick()
            // Admitted: the interrupted splash comes back and goes on to home.
            waitPolling { shown() is HomeFragment }
            // Admission clears the server's busy flag.
            assertFalse(server.busy)
        }
    }
}
