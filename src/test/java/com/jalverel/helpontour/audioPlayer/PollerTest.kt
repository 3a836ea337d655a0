/*
 * Checks Poller's stop rules with a scripted list of answers. The poll helper runs one answer per
 * attempt, counts the calls, and pairs the result or thrown error with that count. Attempts are
 * capped by the first argument, 3, and the trailing lambda treats a true answer as done.
 */
package com.jalverel.helpontour.audioPlayer

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.Poller
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PollerTest {
    private fun poll(vararg answers: () -> Boolean): Pair<Any?, Int> {
        var calls = 0
        val result = runCatching { runBlocking { Poller<Boolean, ApiError>().poll(3, 1, { answers[calls++]() }) { it } } }
        return (result.getOrNull() ?: result.exceptionOrNull()) to calls
    }

    @Test
    fun stopsWhenDoneGivesUpAfterItsAttemptsAndRetriesAllButUnauthorized() {
        // false, then true: done on the second call, and the third answer is never used.
        assertEquals(true to 2, poll({ false }, { true }, { true }))
        // false, then a 503 error that is retried, then false: all three attempts are used up,
        // giving null.
        assertEquals(null to 3, poll({ false }, { throw ApiError(503, "busy") }, { false }))
        val unauthorized = ApiError(401, "Please sign in")
        // A 401 ends polling on the first call and comes back as the same error object.
        assertEquals(unauthorized to 1, poll({ throw unauthorized }, { true }))
    }
}
