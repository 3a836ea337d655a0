package com.jalverel.helpontour.stubs.sdk

/**
 * Stand-in for the Datadog Android SDK (core, logs, RUM; not served by the registries reachable
 * here): records what it is given.
 */
object DatadogSdk {
    /** [kind]: "info"/"error" logs, "view"/"action"/"error" RUM events. */
    data class Event(val kind: String, val name: String, val attributes: Map<String, Any?>)

    @Volatile var clientToken: String? = null
    @Volatile var userId: String? = null
    val logs: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())
    val rum: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())
}
