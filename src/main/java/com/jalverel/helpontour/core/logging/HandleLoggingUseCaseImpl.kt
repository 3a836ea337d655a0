/*
 * Forwards both logging calls unchanged to EventsTracker, so what reaches any destination depends
 * on the EventsTracker in use.
 */
package com.jalverel.helpontour.core.logging

class HandleLoggingUseCaseImpl(private val eventsTracker: EventsTracker) : HandleLoggingUseCase {
    override fun logError(throwable: Throwable, message: String?) = eventsTracker.logError(throwable, message)

    override fun logInfo(message: String, attributes: Map<String, Any?>) = eventsTracker.logInfo(message, attributes)
}
