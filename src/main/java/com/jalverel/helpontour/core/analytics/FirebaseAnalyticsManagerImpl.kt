package com.jalverel.helpontour.core.analytics

import com.jalverel.helpontour.stubs.sdk.FirebaseAnalyticsSdk

/** Sends to the Firebase Analytics stand-in (stubs/sdk): the SDK itself is not served here. */
class FirebaseAnalyticsManagerImpl : FirebaseAnalyticsManager {
    override fun logEvent(name: String, params: Map<String, Any?>) =
        FirebaseAnalyticsSdk.logEvent(name.toEventName(), params.mapKeys { it.key.toEventName() })

    override fun logScreenView(screenName: String) =
        FirebaseAnalyticsSdk.logEvent(SCREEN_VIEW, mapOf(SCREEN_NAME to screenName))

    override fun setUserId(userId: String?) {
        FirebaseAnalyticsSdk.userId = userId
    }

    /** Firebase names: letters, digits and underscores, at most 40 characters. */
    private fun String.toEventName() = replace(Regex("[^A-Za-z0-9_]"), "_").take(40)

    private companion object {
        const val SCREEN_VIEW = "screen_view"
        const val SCREEN_NAME = "screen_name"
    }
}
