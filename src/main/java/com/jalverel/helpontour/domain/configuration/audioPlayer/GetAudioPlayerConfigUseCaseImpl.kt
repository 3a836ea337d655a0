package com.jalverel.helpontour.domain.configuration.audioPlayer

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection

class GetAudioPlayerConfigUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
) : GetAudioPlayerConfigUseCase {
    override fun invoke(): AudioPlayerConfig =
        configurationRepository.artistSection<AudioPlayerConfig>("audio_player") ?: AudioPlayerConfig()
}
