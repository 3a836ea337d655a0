package com.jalverel.helpontour.core.analytics

/** Firebase Analytics: events, screens and the user they belong to. */
interface FirebaseAnalyticsManager {
    fun logEvent(name: String, params: Map<String, Any?> = emptyMap())
    fun logScreenView(screenName: String)
    fun setUserId(userId: String?)
}
