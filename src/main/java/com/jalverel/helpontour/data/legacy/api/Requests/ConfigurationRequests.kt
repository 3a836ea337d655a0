package com.jalverel.helpontour.data.legacy.api.Requests

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class AppConfigurationRequest(localPreferencesDataSource: LocalPreferencesDataSource) {
    suspend fun execute(): JsonObject = ApiClient.get("/api/v1/app_configuration").jsonObject
}

class ArtistConfigurationRequest(localPreferencesDataSource: LocalPreferencesDataSource) {
    suspend fun execute(slug: String): JsonObject = ApiClient.get("/api/v1/artists/$slug/configuration").jsonObject
}
