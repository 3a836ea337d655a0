/*
 * Loads the app and artist configurations from the API and keeps each one as a JSON string in the
 * preferences, so later reads need no network. The load functions fetch, store and return the
 * fresh object. The plain accessors read only the stored copy. stored sits in the companion so
 * code holding only the preferences can read the same keys the same way.
 */
package com.jalverel.helpontour.data.configuration

import android.content.Context
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.api.Requests.AppConfigurationRequest
import com.jalverel.helpontour.data.legacy.api.Requests.ArtistConfigurationRequest
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class ConfigurationRepositoryImpl(
    private val appConfigurationRequest: AppConfigurationRequest,
    private val artistConfigurationRequest: ArtistConfigurationRequest,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    private val artistConfigurationData: ArtistConfigurationData,
    context: Context,
) : ConfigurationRepository {
    /**
     * A copy is stored only when execute returns. If it throws, the previous copy stays.
     */
    override suspend fun loadAppConfiguration() = appConfigurationRequest.execute().also { keep(KEY_APP, it) }

    override suspend fun loadArtistConfiguration() =
        artistConfigurationRequest.execute(artistConfigurationData.slug).also { keep(KEY_ARTIST, it) }

    /**
     * Each call parses the preferences again; no parsed copy is kept in memory.
     */
    override fun appConfiguration() = stored(localPreferencesDataSource, KEY_APP)

    override fun artistConfiguration() = stored(localPreferencesDataSource, KEY_ARTIST)

    private fun keep(key: String, value: JsonObject) = localPreferencesDataSource.putString(key, value.toString())

    companion object {
        const val KEY_APP = "configuration_app"
        const val KEY_ARTIST = "configuration_artist"

        /** The configuration kept under [key], empty before the first load. */
        fun stored(preferences: LocalPreferencesDataSource, key: String): JsonObject = preferences.getString(key)
            ?.let { ApiClient.json.parseToJsonElement(it).jsonObject } ?: JsonObject(emptyMap())
    }
}
