package com.jalverel.helpontour.stubs.sdk

/**
 * Stand-in for the Datadog Android SDK (logs, RUM and the SDK core), which is not served by the
 * registries reachable here: it records what the app gives it so tests can read it.
 */
object DatadogSdk {
    data class Log(val level: String, val message: String, val attributes: Map<String, Any?>, val throwable: Throwable?)
    data class RumEvent(val kind: String, val name: String, val attributes: Map<String, Any?>)
    data class User(val id: String?, val name: String?, val email: String?)

    @Volatile var initialized = false
        private set
    @Volatile var user: User? = null
    val logs: MutableList<Log> = java.util.Collections.synchronizedList(mutableListOf())
    val rumEvents: MutableList<RumEvent> = java.util.Collections.synchronizedList(mutableListOf())

    fun initialize(clientToken: String, env: String) {
        initialized = clientToken.isNotEmpty() && env.isNotEmpty()
    }

    /** Forgets everything recorded (tests start clean). */
    fun reset() {
        initialized = false
        user = null
        logs.clear()
        rumEvents.clear()
    }
}
