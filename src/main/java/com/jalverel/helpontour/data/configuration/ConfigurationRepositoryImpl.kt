package com.jalverel.helpontour.data.configuration

import android.content.Context
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Loads both configurations from the server and keeps the last ones in the preferences, so a
 * start without network still has them.
 */
class ConfigurationRepositoryImpl(
    private val appConfigurationRequest: AppConfigurationRequest,
    private val artistConfigurationRequest: ArtistConfigurationRequest,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    private val artistConfigurationData: ArtistConfigurationData,
    private val context: Context,
) : ConfigurationRepository {
    @Volatile private var app: JsonObject? = null
    @Volatile private var artist: JsonObject? = null

    override suspend fun loadAppConfiguration(): JsonObject =
        appConfigurationRequest.execute().also {
            app = it
            localPreferencesDataSource.putString(KEY_APP, it.toString())
        }

    override suspend fun loadArtistConfiguration(): JsonObject =
        artistConfigurationRequest.execute(artistConfigurationData.slug).also {
            artist = it
            localPreferencesDataSource.putString(KEY_ARTIST, it.toString())
        }

    override fun appConfiguration(): JsonObject = app ?: stored(KEY_APP).also { app = it }

    override fun artistConfiguration(): JsonObject = artist ?: stored(KEY_ARTIST).also { artist = it }

    private fun stored(key: String): JsonObject =
        localPreferencesDataSource.getString(key)
            ?.let { runCatching { ApiClient.json.parseToJsonElement(it).jsonObject }.getOrNull() }
            ?: JsonObject(emptyMap())

    companion object {
        private const val KEY_APP = "configuration_app"
        const val KEY_ARTIST = "configuration_artist"
    }
}
