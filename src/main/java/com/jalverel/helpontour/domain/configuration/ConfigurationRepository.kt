/*
 * Holds the app and artist configurations from the server. Each is fetched by a suspend load and
 * can then be read synchronously from what was last loaded or stored. The artistSection and
 * appSection extensions take one top-level key and decode it with ApiClient.json into the caller's
 * type. A missing key and an undecodable value both give null, so callers supply their own
 * defaults.
 */
package com.jalverel.helpontour.domain.configuration

import com.jalverel.helpontour.data.core.ApiClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * The app configuration (tabs, feature flags, URLs) and the artist configuration (one section per
 * screen, keyed by the screen's name) from the server, kept for the next start.
 */
interface ConfigurationRepository {
    /**
     * Until this completes, appConfiguration can only return what was stored earlier, or an empty
     * object.
     */
    suspend fun loadAppConfiguration(): JsonObject
    suspend fun loadArtistConfiguration(): JsonObject

    /** The last loaded (or stored) configurations, empty before the first load. */
    fun appConfiguration(): JsonObject
    fun artistConfiguration(): JsonObject
}

/** One section of the artist configuration decoded into [T], or null when absent. */
inline fun <reified T> ConfigurationRepository.artistSection(name: String): T? =
    artistConfiguration()[name]?.let { runCatching { ApiClient.json.decodeFromJsonElement<T>(it) }.getOrNull() }

/** One entry of the app configuration decoded into [T], or null when absent. */
inline fun <reified T> ConfigurationRepository.appSection(name: String): T? =
    appConfiguration()[name]?.let { runCatching { ApiClient.json.decodeFromJsonElement<T>(it) }.getOrNull() }
