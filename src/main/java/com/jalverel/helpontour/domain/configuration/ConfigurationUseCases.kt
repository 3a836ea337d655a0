package com.jalverel.helpontour.domain.configuration

class GetAppConfigurationImpl(private val configurationRepository: ConfigurationRepository) {
    suspend operator fun invoke() = configurationRepository.loadAppConfiguration()

    /** The one kept from an earlier start (empty if none). */
    fun stored() = configurationRepository.appConfiguration()
}

class GetArtistConfigurationImpl(private val configurationRepository: ConfigurationRepository) {
    suspend operator fun invoke() = configurationRepository.loadArtistConfiguration()
}
