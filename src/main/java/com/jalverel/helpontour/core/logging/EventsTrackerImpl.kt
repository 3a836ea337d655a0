/*
 * Fans each event and screen out to Firebase and Datadog, with Firebase gated by the analytics
 * flag exposed by DatadogManager. Error and info logs go to Datadog alone. Screens reach Firebase
 * as a screen_view event carrying screen_name.
 */
package com.jalverel.helpontour.core.logging

import android.content.Context
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.analytics.FirebaseAnalyticsManager
import com.jalverel.helpontour.core.logging.datadog.DatadogManager

/** To Firebase Analytics and Datadog, with the current user. */
class EventsTrackerImpl(
    context: Context,
    private val datadogManager: DatadogManager,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
) : EventsTracker {
    /**
     * Read once at construction from string resources and attached to every Firebase event as
     * "artist".
     */
    private val artist = context.getString(R.string.artist_slug)

    override fun trackEvent(name: String, properties: Map<String, Any?>) {
        toFirebase(name, properties)
        datadogManager.trackEvent(name, properties)
    }

    override fun trackScreen(name: String) {
        toFirebase("screen_view", mapOf("screen_name" to name))
        datadogManager.trackScreen(name)
    }

    private fun toFirebase(name: String, properties: Map<String, Any?>) {
        // Both Firebase and DatadogManager's RUM path check the same analytics flag, so one flag
        // switches analytics off everywhere.
        if (!datadogManager.isAnalyticsEnabled) return
        // Set before every event, so Firebase follows sign-in and sign-out. The id is null when no
        // user is signed in.
        firebaseAnalyticsManager.setUserId(datadogManager.user?.id?.toString())
        // The artist pair is added last and replaces any caller-supplied "artist" key. For
        // example, {artist=x, id=1} is sent with the resource's artist and id=1.
        firebaseAnalyticsManager.logEvent(name, properties + ("artist" to artist))
    }

    override fun logError(throwable: Throwable, message: String?) = datadogManager.logError(throwable, message)

    override fun logInfo(message: String, attributes: Map<String, Any?>) = datadogManager.logInfo(message, attributes)
}
