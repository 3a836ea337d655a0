package com.jalverel.helpontour.stubs.sdk

/**
 * Stand-in for Firebase Cloud Messaging's client: the device's push token (issued by Google's
 * servers, unreachable here) and a received message (RemoteMessage).
 */
object PushMessaging {
    class RemoteMessage(val data: Map<String, String>, val title: String?, val body: String?)

    val token: String by lazy { "push-" + java.util.UUID.randomUUID() }
}
