/*
 * Retries a suspend request at a fixed interval until an answer is accepted, the attempts run out,
 * or a cancellation or unauthorized error ends it.
 */
package com.jalverel.helpontour.domain.core

import com.jalverel.helpontour.data.legacy.api.ApiError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Repeats [request] until [isDone] accepts an answer (returned) or [attempts] pass (null). The
 * unauthorized [ApiError] ends the poll by being thrown; other errors count as a not-done answer.
 */
class Poller<T, E : Throwable> {
    suspend fun poll(attempts: Int, intervalMillis: Long, request: suspend () -> T, isDone: (T) -> Boolean): T? {
        repeat(attempts) { attempt ->
            if (attempt > 0) delay(intervalMillis)
            try {
                request().let { if (isDone(it)) return it }
            } catch (e: Exception) {
                // Rethrowing CancellationException lets coroutine cancellation stop the poll
                // instead of counting as a failed attempt.
                if (e is CancellationException || (e as? ApiError)?.isUnauthorized == true) throw e
            }
        }
        return null
    }
}
