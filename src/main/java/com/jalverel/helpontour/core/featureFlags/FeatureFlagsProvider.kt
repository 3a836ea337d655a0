/*
 * Turns the stored app configuration into on/off feature flags. FeatureFlagsProviderImpl resolves
 * the "feature-flags" object at construction and caches the result in a volatile map. It
 * re-resolves on refresh, which a preferences change listener also triggers on a new coroutine.
 * isEnabled only reads the cache, so it never touches storage or the user repository.
 */
package com.jalverel.helpontour.core.featureFlags

import android.content.Context
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.configuration.ConfigurationRepositoryImpl
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.domain.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The app configuration's "feature-flags": each true/false, "signed_in" or "subscribers"; absent is off. */
interface FeatureFlagsProvider {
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

        // Only primitive rules count. JSON true has content "true" and is on. "signed_in" is on
        // only with a user, and "subscribers" is on only when user.subscriber is true. A nested
        // object or array, false, or any other string is off. For example, {"post_images":
        // "signed_in"} with no user gives false.
        fun isOn(rule: JsonElement, user: User?): Boolean = when ((rule as? JsonPrimitive)?.content) {
            "true" -> true
            "signed_in" -> user != null
            "subscribers" -> user?.subscriber == true
            else -> false
        }
    }
}

class FeatureFlagsProviderImpl(
    context: Context,
    private val userRepository: UserRepository,
    private val dispatcherProvider: DispatcherProvider,
) : FeatureFlagsProvider {
    private val preferences = LocalPreferencesDataSource(context)
    /**
     * resolve runs during construction, so preferences must be declared above this line. The field
     * is volatile so a map replaced by refresh on an IO thread is seen at once by isEnabled.
     */
    @Volatile private var flags = resolve()

    /**
     * Keeps what onChange returns. Each change launches a refresh in a fresh scope on the default
     * dispatcher, and refresh then switches to the IO dispatcher.
     */
    private val refreshOnChange = preferences.onChange { CoroutineScope(dispatcherProvider.default).launch { refresh() } }

    /**
     * An unknown flag is absent from the map and so reads false; for example, isEnabled("typo") is
     * false.
     */
    override fun isEnabled(flag: String): Boolean = flags[flag] == true

    override suspend fun refresh() = withContext(dispatcherProvider.io) { flags = resolve() }

    private fun resolve(): Map<String, Boolean> {
        // A missing or non-object "feature-flags" entry yields an empty map, which turns every
        // flag off.
        val entries = ConfigurationRepositoryImpl.stored(preferences, ConfigurationRepositoryImpl.KEY_APP)["feature-flags"] as? JsonObject
            ?: return emptyMap()
        // The user is read once per resolve, so after a sign-in the signed_in and subscribers
        // flags change only on the next refresh.
        val user = userRepository.currentUser()
        return entries.mapValues { FeatureFlagsProvider.isOn(it.value, user) }
    }
}
