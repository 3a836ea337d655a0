package com.jalverel.helpontour.core.featureFlags

import android.content.Context
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.domain.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/**
 * The flags of the app configuration's "feature-flags" entry for the current user: each is
 * true/false, "signed_in" or "subscribers"; an absent one is off.
 */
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

        fun isOn(rule: JsonElement, user: User?): Boolean {
            val value = rule as? JsonPrimitive ?: return false
            return value.booleanOrNull ?: when (value.content) {
                "signed_in" -> user != null
                "subscribers" -> user?.subscriber == true
                else -> false
            }
        }
    }
}

class FeatureFlagsProviderImpl(
    context: Context,
    private val userRepository: UserRepository,
    private val dispatcherProvider: DispatcherProvider,
) : FeatureFlagsProvider {
    private val preferences = LocalPreferencesDataSource(context)
    @Volatile private var flags = resolve()

    /** A newly stored configuration or user (sign in/out) refreshes the flags. */
    private val changeListener = preferences.onChange { CoroutineScope(dispatcherProvider.default).launch { refresh() } }

    override fun isEnabled(flag: String): Boolean = flags[flag] == true

    override suspend fun refresh() = withContext(dispatcherProvider.io) { flags = resolve() }

    private fun resolve(): Map<String, Boolean> {
        // Where ConfigurationRepositoryImpl keeps the last loaded app configuration.
        val configuration = preferences.getString("configuration_app")
            ?.let { runCatching { ApiClient.json.parseToJsonElement(it) }.getOrNull() } as? JsonObject
        val entries = configuration?.get("feature-flags") as? JsonObject ?: return emptyMap()
        val user = userRepository.currentUser()
        return entries.mapValues { FeatureFlagsProvider.isOn(it.value, user) }
    }
}
