/*
 * Keeps what the app reports in memory, in volatile fields and synchronized lists that tests read
 * back.
 */
package com.jalverel.helpontour.stubs.sdk

import java.util.Collections.synchronizedList

/**
 * Stand-ins, recording what the app gives them, for Datadog and Firebase Analytics (not served by
 * the registries here) and Firebase Cloud Messaging (tokens come from Google's servers).
 */
object DatadogSdk {
    data class Event(val kind: String, val name: String, val attributes: Map<String, Any?>)

    @Volatile var service: String? = null
    @Volatile var userId: String? = null
    val logs: MutableList<Event> = synchronizedList(mutableListOf())
    val rum: MutableList<Event> = synchronizedList(mutableListOf())
}

object FirebaseAnalyticsSdk {
    data class Event(val name: String, val params: Map<String, Any?>)

    @Volatile var userId: String? = null
    val events: MutableList<Event> = synchronizedList(mutableListOf())
}

object PushMessaging {
    class RemoteMessage(val data: Map<String, String>, val title: String?, val body: String?)

    val token: String by lazy { "push-" + java.util.UUID.randomUUID() }
}
