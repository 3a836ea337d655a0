package com.jalverel.helpontour.core.featureFlags

import kotlinx.coroutines.flow.StateFlow

/**
 * The feature flags of the app configuration's "feature-flags" entry, resolved for the signed-in
 * user. A flag's value there is true/false, "signed_in" (on for signed-in users) or "subscribers"
 * (on for subscribers only); a flag that is absent is off.
 */
interface FeatureFlagsProvider {
    /** Flag name to on/off for the current user; follows the stored configuration and user. */
    val flags: StateFlow<Map<String, Boolean>>

    fun isEnabled(flag: String): Boolean

    /** Re-reads the stored app configuration and the current user. */
    suspend fun refresh()

    companion object {
        const val LOYALTY_PROGRAM = "loyalty_program"
        const val ACHIEVEMENTS = "achievements"
        const val COMMENT_LIKES = "comment_likes"
        const val COMMENT_MENTIONS = "comment_mentions"
        const val POST_IMAGES = "post_images"
        const val ANALYTICS = "analytics"
        const val DATADOG_LOGS = "datadog_logs"
        const val DATADOG_RUM = "datadog_rum"
    }
}
