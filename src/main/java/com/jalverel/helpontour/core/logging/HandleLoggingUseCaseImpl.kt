package com.jalverel.helpontour.core.logging

import android.util.Log

class HandleLoggingUseCaseImpl(private val eventsTracker: EventsTracker) : HandleLoggingUseCase {
    override fun logError(throwable: Throwable, message: String?) {
        Log.e("HelpOnTour", message, throwable)
        eventsTracker.logError(throwable, message)
    }

    override fun logInfo(message: String, attributes: Map<String, Any?>) {
        Log.i("HelpOnTour", message)
        eventsTracker.logInfo(message, attributes)
    }
}
