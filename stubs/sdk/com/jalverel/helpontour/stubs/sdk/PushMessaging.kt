package com.jalverel.helpontour.stubs.sdk

import java.util.UUID

/**
 * Stand-in for Firebase Cloud Messaging's client side: the device's push token (the real one is
 * issued by Google's servers, unreachable here) and the received message (RemoteMessage).
 */
object PushMessaging {
    /** A received push message: its data payload, with the notification title and body. */
    class RemoteMessage(val data: Map<String, String>, val title: String? = null, val body: String? = null)

    @Volatile private var current: String? = null

    /** This install's push token, made on first request. */
    val token: String
        @Synchronized get() = current ?: "push-${UUID.randomUUID()}".also { current = it }

    /** Issues a new token, as the messaging service does when the old one is rotated. */
    @Synchronized
    fun rotateToken(): String = "push-${UUID.randomUUID()}".also { current = it }
}
