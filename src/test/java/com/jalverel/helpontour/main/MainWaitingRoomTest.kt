package com.jalverel.helpontour.main

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.waitingRoom.GetWaitingRoomInfoUseCase
import com.jalverel.helpontour.domain.waitingRoom.WaitingRoomInfo
import com.jalverel.helpontour.domain.waitingRoom.config.GetWaitingRoomConfigUseCase
import com.jalverel.helpontour.domain.waitingRoom.config.WaitingRoomConfig
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import com.jalverel.helpontour.presentation.features.main.navigation.toBundle
import com.jalverel.helpontour.presentation.features.signup.home.HomeFragment
import com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomFragment
import com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomViewModel
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCaseImpl
import com.jalverel.helpontour.testing.StandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainWaitingRoomTest {
    @Test
    fun aBusyServerSendsTheAppToTheWaitingRoomUntilAdmitted() {
        StandIn.start().use { server ->
            StandIn.signIn(server)
            server.busy = true
            server.main.admitAfterPolls = 3
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                fun current() = activity.supportFragmentManager.findFragmentById(R.id.navigation_host_container)
                StandIn.waitUntil { current() is WaitingRoomFragment }
                // Polls every second (the server's poll_seconds); the third poll admits and the splash goes on to home.
                StandIn.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); current() is HomeFragment }
                assertFalse(server.busy)
            }
        }
    }

    private object Immediate : DispatcherProvider {
        override val main = Dispatchers.Unconfined
        override val io = Dispatchers.Unconfined
        override val default = Dispatchers.Unconfined
    }

    private class Queue(var admitted: Boolean = false) : GetWaitingRoomInfoUseCase {
        var polls = 0
        override suspend fun invoke() = WaitingRoomInfo(position = 4, admitted = admitted).also { polls++ }
    }

    @Test
    fun theWaitingRoomGivesUpAfterItsPollsAndRetriesOnRequest() {
        val queue = Queue()
        val scope = object : CancelableMainScope, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Unconfined) {
            override fun cancel() = coroutineContext.cancelChildren()
        }
        val logging = object : HandleLoggingUseCase {
            override fun logError(throwable: Throwable, message: String?) = Unit
            override fun logInfo(message: String, attributes: Map<String, Any?>) = Unit
        }
        val config = object : GetWaitingRoomConfigUseCase {
            override fun invoke() = WaitingRoomConfig(timeoutMessage = "Try later", pollSeconds = 0, maxPolls = 2)
        }
        val handle = SavedStateHandle(mapOf(Navigator.ARG_RETURN_TO to Destination.Home.toBundle()))
        val viewModel = WaitingRoomViewModel(config, handle, queue, Navigator(), scope, Immediate, logging)
        assertEquals(2, queue.polls)
        assertTrue(viewModel.state.value.timedOut)
        assertEquals("Try later", viewModel.state.value.message)
        assertEquals(4, viewModel.state.value.position)
        queue.admitted = true
        viewModel.retry()
        assertEquals(3, queue.polls)
        assertFalse(viewModel.state.value.timedOut)
    }

    @Test
    fun onlyTheBusyAnswerOpensTheWaitingRoom() = runBlocking {
        val queue = Queue(admitted = true)
        val handler = HandleApiServerBusyErrorUseCaseImpl(
            queue, BaseDeepLinkBuilder(RuntimeEnvironment.getApplication()), PendingActionRepository(), Navigator(), Immediate,
        )
        assertFalse(handler(ApiError(500, "Oops")))
        assertEquals(0, queue.polls)
        // Busy, but the queue lets this app in at once: the caller may simply try again.
        assertFalse(handler(ApiError(503, "Busy")))
        queue.admitted = false
        assertTrue(handler(ApiError(503, "Busy")))
        assertEquals(2, queue.polls)
    }
}
