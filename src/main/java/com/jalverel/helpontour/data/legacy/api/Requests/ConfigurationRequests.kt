/*
 * Fetch the app and artist configuration objects from the environment held in the preferences and
 * return them as JSON objects.
 */
package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** From the environment that the preferences hold. */
class AppConfigurationRequest(private val localPreferencesDataSource: LocalPreferencesDataSource) {
    /**
     * The URL is already complete, so ApiClient.url keeps it as it is. A response that is not a
     * JSON object throws.
     */
    suspend fun execute(): JsonObject = ApiClient.get(localPreferencesDataSource.baseUrl.trimEnd('/') + "/api/v1/app_configuration").jsonObject
}

class ArtistConfigurationRequest(private val localPreferencesDataSource: LocalPreferencesDataSource) {
    /**
     * The slug is inserted into the path as it is, and the answer must be a JSON object.
     */
    suspend fun execute(slug: String): JsonObject =
        ApiClient.get(localPreferencesDataSource.baseUrl.trimEnd('/') + "/api/v1/artists/$slug/configuration").jsonObject
}
