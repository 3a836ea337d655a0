package com.jalverel.helpontour.domain.audioPlayer.album

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.Poller
import com.jalverel.helpontour.domain.user.RefreshAndCheckSubscriberUseCase

/**
 * Polls [RefreshAndCheckSubscriberUseCase] until the user is a subscriber, the session is gone
 * (401, which ends the poll) or [ATTEMPTS] tries have passed.
 */
class PollSubscriberStatusUseCaseImpl(
    private val defaultPoller: Poller<Boolean, ApiError>,
    private val refreshAndCheckSubscriberUseCase: RefreshAndCheckSubscriberUseCase,
) : PollSubscriberStatusUseCase {
    override suspend fun invoke(): Boolean {
        val result = defaultPoller.poll(
            attempts = ATTEMPTS,
            intervalMillis = INTERVAL_MILLIS,
            fatal = { (it as? ApiError)?.takeIf { error -> error.isUnauthorized } },
            request = { refreshAndCheckSubscriberUseCase() },
            isDone = { it },
        )
        return result is Poller.Result.Done<*>
    }

    companion object {
        const val ATTEMPTS = 30
        const val INTERVAL_MILLIS = 2_000L
    }
}
