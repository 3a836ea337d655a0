package com.jalverel.helpontour.domain.core

import kotlinx.coroutines.delay

/**
 * Repeats a request until its answer is done, an error that ends the poll ([E]) comes, or the
 * attempts run out. Other errors are retried like a not-yet-done answer.
 */
class Poller<T, E : Throwable> {
    sealed class Result<out T, out E> {
        data class Done<T>(val value: T) : Result<T, Nothing>()
        data class Failed<E>(val error: E) : Result<Nothing, E>()
        object GaveUp : Result<Nothing, Nothing>()
    }

    suspend fun poll(
        attempts: Int,
        intervalMillis: Long,
        fatal: (Throwable) -> E?,
        request: suspend () -> T,
        isDone: (T) -> Boolean,
    ): Result<T, E> {
        repeat(attempts) { attempt ->
            if (attempt > 0) delay(intervalMillis)
            try {
                val value = request()
                if (isDone(value)) return Result.Done(value)
            } catch (t: Throwable) {
                if (t is kotlinx.coroutines.CancellationException) throw t
                fatal(t)?.let { return Result.Failed(it) }
            }
        }
        return Result.GaveUp
    }
}
