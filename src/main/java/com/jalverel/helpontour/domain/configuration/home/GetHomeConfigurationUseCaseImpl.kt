/*
 * Reads the home screen layout from the artist configuration. It returns an empty layout when the
 * stored configuration names a different artist or has no decodable home section.
 */
package com.jalverel.helpontour.domain.configuration.home

import com.jalverel.helpontour.data.configuration.ArtistConfigurationData
import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.jsonPrimitive

/** Section "home" of the artist configuration; buttons name their screen by link. */
@Serializable
data class HomeConfiguration(val title: String? = null, val sections: List<Section> = emptyList()) {
    /**
     * title has no default, so a single section without it makes the whole home section fail to
     * decode, and the screen gets an empty HomeConfiguration.
     */
    @Serializable
    data class Section(val title: String, val text: String? = null, val buttons: List<Button> = emptyList())

    @Serializable
    data class Button(val title: String, val link: String)
}

interface GetHomeConfigurationUseCase {
    operator fun invoke(): HomeConfiguration
}

class GetHomeConfigurationUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
    private val artistConfigurationData: ArtistConfigurationData,
) : GetHomeConfigurationUseCase {
    // Not a configuration kept from another artist (e.g. before an environment change).
    override fun invoke(): HomeConfiguration {
        val slug = configurationRepository.artistConfiguration()["slug"]?.jsonPrimitive?.content
        // A missing slug is accepted. Only a differing one, such as "a" stored while
        // artistConfigurationData.slug is "b", discards the section.
        if (slug != null && slug != artistConfigurationData.slug) return HomeConfiguration()
        return configurationRepository.artistSection<HomeConfiguration>("home") ?: HomeConfiguration()
    }
}
