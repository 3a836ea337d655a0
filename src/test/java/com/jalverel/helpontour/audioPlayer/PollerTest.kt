package com.jalverel.helpontour.audioPlayer

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.Poller
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PollerTest {
    private fun poll(answers: List<() -> Boolean>, attempts: Int = 3): Pair<Poller.Result<Boolean, ApiError>, Int> {
        var calls = 0
        val result = runBlocking {
            Poller<Boolean, ApiError>().poll(
                attempts = attempts,
                intervalMillis = 1,
                fatal = { (it as? ApiError)?.takeIf { error -> error.isUnauthorized } },
                request = { answers[calls++].invoke() },
                isDone = { it },
            )
        }
        return result to calls
    }

    @Test
    fun stopsOnTheFirstDoneAnswer() {
        assertEquals(Poller.Result.Done(true) to 2, poll(listOf({ false }, { true }, { true })))
    }

    @Test
    fun givesUpAfterItsAttemptsAndRetriesOtherErrors() {
        assertEquals(Poller.Result.GaveUp to 3, poll(listOf({ false }, { throw ApiError(503, "busy") }, { false })))
    }

    @Test
    fun aFatalErrorEndsThePollAtOnce() {
        val unauthorized = ApiError(401, "Please sign in")
        assertEquals(Poller.Result.Failed(unauthorized) to 1, poll(listOf({ throw unauthorized }, { true })))
    }
}
