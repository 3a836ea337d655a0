/*
 * Reads the audio player's texts from the artist configuration, falling back to empty strings.
 */
package com.jalverel.helpontour.domain.configuration.audioPlayer

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import kotlinx.serialization.Serializable

/** The audio player's texts: section "audio_player" of the artist configuration. */
@Serializable
data class AudioPlayerConfig(
    val title: String = "",
    val lockedText: String = "",
    val joinButton: String = "",
    val checkingText: String = "",
)

interface GetAudioPlayerConfigUseCase {
    operator fun invoke(): AudioPlayerConfig
}

class GetAudioPlayerConfigUseCaseImpl(private val configurationRepository: ConfigurationRepository) :
    GetAudioPlayerConfigUseCase {
    /**
     * Keys are the property names as written (lockedText, joinButton and so on), and a missing key
     * keeps its empty default. A section that fails to decode is replaced whole by
     * AudioPlayerConfig().
     */
    override fun invoke() = configurationRepository.artistSection<AudioPlayerConfig>("audio_player") ?: AudioPlayerConfig()
}
