package com.jalverel.helpontour.core.logging.datadog

import com.jalverel.helpontour.data.user.User

/** Datadog logs and RUM for the signed-in user, as far as the feature flags allow. */
interface DatadogManager {
    /** Whether the feature flags let analytics events be sent at all. */
    val isAnalyticsEnabled: Boolean

    /** The user the events belong to: the one set last, else the signed-in one. */
    fun currentUser(): User?
    fun setUser(user: User?)
    fun trackEvent(name: String, properties: Map<String, Any?>)
    fun trackScreen(name: String)
    fun logError(throwable: Throwable, message: String?)
    fun logInfo(message: String, attributes: Map<String, Any?>)
}
