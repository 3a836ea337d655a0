/*
 * Applies a server-sent base URL from the app configuration. A new, non-blank value deletes all
 * user data and replaces the stored base URL, and true tells the caller the environment moved.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.user.DeleteAllUserDataImpl
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Follows the app configuration's "base-url-override" (signing out; true if moved), except in the 237 global app. */
class HandleBaseUrlOverrideUseCaseImpl(
    private val is237GlobalApp: Is237GlobalApp,
    private val deleteAllUserData: DeleteAllUserDataImpl,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) {
    operator fun invoke(appConfiguration: JsonObject): Boolean {
        // Only a JSON primitive counts; an object or array under the key yields null, so nothing
        // changes.
        val override = (appConfiguration[KEY] as? JsonPrimitive)?.content
        // Comparing with the current base URL keeps an override that is already applied from
        // wiping user data again on every load.
        if (is237GlobalApp() || override.isNullOrBlank() || override == localPreferencesDataSource.baseUrl) return false
        deleteAllUserData()
        localPreferencesDataSource.baseUrl = override
        return true
    }

    companion object {
        const val KEY = "base-url-override"
    }
}
