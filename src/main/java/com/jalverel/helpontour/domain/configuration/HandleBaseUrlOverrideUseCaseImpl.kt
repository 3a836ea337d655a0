package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.user.DeleteAllUserDataImpl
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The app configuration may move an artist's app to another server ("base-url-override"). An
 * artist's own app follows it: the base URL changes and the user data of the old server is
 * deleted (its session means nothing on the new one). The 237 global app serves every artist from
 * its own server and ignores it.
 */
class HandleBaseUrlOverrideUseCaseImpl(
    private val is237GlobalApp: Is237GlobalApp,
    private val deleteAllUserData: DeleteAllUserDataImpl,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
) {
    /** True when the base URL was changed (the user is then signed out). */
    operator fun invoke(appConfiguration: JsonObject): Boolean {
        if (is237GlobalApp()) return false
        val override = runCatching { appConfiguration[KEY]?.jsonPrimitive?.contentOrNull }.getOrNull()
            ?.takeIf { it.isNotBlank() } ?: return false
        if (override.trimEnd('/') == localPreferencesDataSource.baseUrl.trimEnd('/')) return false
        deleteAllUserData()
        localPreferencesDataSource.baseUrl = override
        return true
    }

    companion object {
        const val KEY = "base-url-override"
    }
}
