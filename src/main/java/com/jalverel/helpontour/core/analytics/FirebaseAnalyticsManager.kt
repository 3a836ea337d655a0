/*
 * Records analytics into FirebaseAnalyticsSdk. logEvent appends one Event per call, keeping call
 * order and duplicates, and setUserId replaces the stored id, storing null as is.
 */
package com.jalverel.helpontour.core.analytics

import com.jalverel.helpontour.stubs.sdk.FirebaseAnalyticsSdk

interface FirebaseAnalyticsManager {
    fun logEvent(name: String, params: Map<String, Any?>)
    fun setUserId(userId: String?)
}

class FirebaseAnalyticsManagerImpl : FirebaseAnalyticsManager {
    override fun logEvent(name: String, params: Map<String, Any?>) {
        FirebaseAnalyticsSdk.events += FirebaseAnalyticsSdk.Event(name, params)
    }

    override fun setUserId(userId: String?) {
        FirebaseAnalyticsSdk.userId = userId
    }
}
