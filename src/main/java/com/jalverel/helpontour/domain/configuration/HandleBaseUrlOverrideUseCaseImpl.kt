package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.user.DeleteAllUserDataImpl
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The app configuration may move an artist's app to another server ("base-url-override"): the
 * base URL changes and the user data of the old server is deleted. The 237 global app ignores it.
 */
class HandleBaseUrlOverrideUseCaseImpl(
    private val is237GlobalApp: Is237GlobalApp,
    private val deleteAllUserData: DeleteAllUserDataImpl,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) {
    /** True when the base URL was changed (the user is then signed out). */
    operator fun invoke(appConfiguration: JsonObject): Boolean {
        val override = (appConfiguration[KEY] as? JsonPrimitive)?.content
        if (is237GlobalApp() || override.isNullOrBlank() || override == localPreferencesDataSource.baseUrl) return false
        deleteAllUserData()
        localPreferencesDataSource.baseUrl = override
        return true
    }

    companion object {
        const val KEY = "base-url-override"
    }
}
