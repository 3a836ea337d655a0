package com.jalverel.helpontour.core.logging

import android.content.Context
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.analytics.FirebaseAnalyticsManager
import com.jalverel.helpontour.core.logging.datadog.DatadogManager
import com.jalverel.helpontour.data.user.User

/** Sends what the screens track to Firebase Analytics and Datadog, with the current user. */
class EventsTrackerImpl(
    context: Context,
    private val datadogManager: DatadogManager,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
) : EventsTracker {
    private val artistSlug = context.getString(R.string.artist_slug)

    override fun trackEvent(name: String, properties: Map<String, Any?>) {
        if (datadogManager.isAnalyticsEnabled) {
            firebaseAnalyticsManager.setUserId(datadogManager.currentUser()?.id?.toString())
            firebaseAnalyticsManager.logEvent(name, properties + (ARTIST to artistSlug))
        }
        datadogManager.trackEvent(name, properties)
    }

    override fun trackScreen(name: String) {
        if (datadogManager.isAnalyticsEnabled) {
            firebaseAnalyticsManager.setUserId(datadogManager.currentUser()?.id?.toString())
            firebaseAnalyticsManager.logScreenView(name)
        }
        datadogManager.trackScreen(name)
    }

    override fun setUser(user: User?) {
        datadogManager.setUser(user)
        firebaseAnalyticsManager.setUserId(user?.id?.toString())
    }

    override fun logError(throwable: Throwable, message: String?) = datadogManager.logError(throwable, message)

    override fun logInfo(message: String, attributes: Map<String, Any?>) = datadogManager.logInfo(message, attributes)

    private companion object {
        const val ARTIST = "artist"
    }
}
