package com.jalverel.helpontour.domain.configuration

import kotlinx.serialization.json.JsonObject

/** Loads the app configuration from the server (and keeps it). */
class GetAppConfigurationImpl(private val configurationRepository: ConfigurationRepository) {
    suspend operator fun invoke(): JsonObject = configurationRepository.loadAppConfiguration()

    /** The one kept from an earlier start (empty if none). */
    fun stored(): JsonObject = configurationRepository.appConfiguration()
}

/** Loads this artist's configuration from the server (and keeps it). */
class GetArtistConfigurationImpl(private val configurationRepository: ConfigurationRepository) {
    suspend operator fun invoke(): JsonObject = configurationRepository.loadArtistConfiguration()
}
