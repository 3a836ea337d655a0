package com.jalverel.helpontour.domain.configuration.audioPlayer

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The audio player's texts: section "audio_player" of the artist configuration. */
@Serializable
data class AudioPlayerConfig(
    val title: String = "",
    @SerialName("locked_text") val lockedText: String = "",
    @SerialName("join_button") val joinButton: String = "",
    @SerialName("checking_text") val checkingText: String = "",
)

interface GetAudioPlayerConfigUseCase {
    operator fun invoke(): AudioPlayerConfig
}

class GetAudioPlayerConfigUseCaseImpl(private val configurationRepository: ConfigurationRepository) :
    GetAudioPlayerConfigUseCase {
    override fun invoke() = configurationRepository.artistSection<AudioPlayerConfig>("audio_player") ?: AudioPlayerConfig()
}
