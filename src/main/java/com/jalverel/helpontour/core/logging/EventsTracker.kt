/*
 * Declares the app-wide tracking surface: two analytics calls and two log calls, with trackEvent
 * defaulting to no properties.
 */
package com.jalverel.helpontour.core.logging

/** Analytics: what the screens track, sent to the analytics SDKs with the signed-in user. */
interface EventsTracker {
    fun trackEvent(name: String, properties: Map<String, Any?> = emptyMap())
    fun trackScreen(name: String)

    /** Logs (Datadog's log intake), kept apart from the analytics events. */
    fun logError(throwable: Throwable, message: String?)
    fun logInfo(message: String, attributes: Map<String, Any?>)
}
