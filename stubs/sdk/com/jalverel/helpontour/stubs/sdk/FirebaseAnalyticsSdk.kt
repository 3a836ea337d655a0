package com.jalverel.helpontour.stubs.sdk

/**
 * Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, not served by the
 * registries reachable here): records the events, screens and user id it is given.
 */
object FirebaseAnalyticsSdk {
    data class Event(val name: String, val params: Map<String, Any?>)

    @Volatile var userId: String? = null
    val events: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())

    fun logEvent(name: String, params: Map<String, Any?>) {
        events += Event(name, params)
    }

    fun reset() {
        userId = null
        events.clear()
    }
}
