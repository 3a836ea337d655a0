package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** GET of the app configuration from the environment the preferences hold. */
class AppConfigurationRequest(private val localPreferencesDataSource: LocalPreferencesDataSource) {
    suspend fun execute(): JsonObject = ApiClient.get(PATH).jsonObject

    /** Where the request goes (shown by dev tools). */
    fun url(): String = localPreferencesDataSource.baseUrl.trimEnd('/') + PATH

    companion object {
        const val PATH = "/api/v1/app_configuration"
    }
}

/** GET of one artist's configuration (a section per screen). */
class ArtistConfigurationRequest(private val localPreferencesDataSource: LocalPreferencesDataSource) {
    suspend fun execute(slug: String): JsonObject = ApiClient.get(path(slug)).jsonObject

    fun url(slug: String): String = localPreferencesDataSource.baseUrl.trimEnd('/') + path(slug)

    private fun path(slug: String) = "/api/v1/artists/$slug/configuration"
}
