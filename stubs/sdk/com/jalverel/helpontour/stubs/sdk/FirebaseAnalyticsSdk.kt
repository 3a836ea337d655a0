package com.jalverel.helpontour.stubs.sdk

/** Stand-in for Firebase Analytics (not served by the registries reachable here): records what it is given. */
object FirebaseAnalyticsSdk {
    data class Event(val name: String, val params: Map<String, Any?>)

    @Volatile var userId: String? = null
    val events: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())
}
