package com.jalverel.helpontour.core.logging

import android.util.Log

/** Logs to logcat and, through the events tracker, to Datadog. */
class HandleLoggingUseCaseImpl(private val eventsTracker: EventsTracker) : HandleLoggingUseCase {
    override fun logError(throwable: Throwable, message: String?) {
        Log.e(TAG, message ?: throwable.message, throwable)
        eventsTracker.logError(throwable, message)
    }

    override fun logInfo(message: String, attributes: Map<String, Any?>) {
        Log.i(TAG, message)
        eventsTracker.logInfo(message, attributes)
    }

    private companion object {
        const val TAG = "HelpOnTour"
    }
}
