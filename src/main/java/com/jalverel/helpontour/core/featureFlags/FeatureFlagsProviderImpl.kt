package com.jalverel.helpontour.core.featureFlags

import android.content.Context
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.user.User
import com.jalverel.helpontour.domain.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

class FeatureFlagsProviderImpl(
    context: Context,
    private val userRepository: UserRepository,
    private val dispatcherProvider: DispatcherProvider,
) : FeatureFlagsProvider {
    private val preferences = LocalPreferencesDataSource(context)
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.default)
    private val state = MutableStateFlow(resolve())
    override val flags: StateFlow<Map<String, Boolean>> = state.asStateFlow()

    /** A new configuration or user (sign in, sign out, profile refresh) refreshes the flags. */
    private val changeListener = preferences.onChange { scope.launch { refresh() } }

    override fun isEnabled(flag: String): Boolean = state.value[flag] == true

    override suspend fun refresh() = withContext(dispatcherProvider.io) { state.value = resolve() }

    private fun resolve(): Map<String, Boolean> {
        val configuration = preferences.getString(APP_CONFIGURATION_KEY)
            ?.let { runCatching { ApiClient.json.parseToJsonElement(it) }.getOrNull() } as? JsonObject
        val entries = configuration?.get(FEATURE_FLAGS) as? JsonObject ?: return emptyMap()
        val user = userRepository.currentUser()
        return entries.mapValues { (_, rule) -> isOn(rule, user) }
    }

    companion object {
        /** Where the configuration repository keeps the last loaded app configuration. */
        const val APP_CONFIGURATION_KEY = "configuration_app"
        const val FEATURE_FLAGS = "feature-flags"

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
