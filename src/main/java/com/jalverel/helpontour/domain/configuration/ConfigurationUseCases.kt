/*
 * Thin wrappers over ConfigurationRepository: invoking either one fetches from the server, while
 * stored() returns the app configuration already held, with no network call.
 */
package com.jalverel.helpontour.domain.configuration

class GetAppConfigurationImpl(private val configurationRepository: ConfigurationRepository) {
    suspend operator fun invoke() = configurationRepository.loadAppConfiguration()

    fun stored() = configurationRepository.appConfiguration()
}

class GetArtistConfigurationImpl(private val configurationRepository: ConfigurationRepository) {
    suspend operator fun invoke() = configurationRepository.loadArtistConfiguration()
}
