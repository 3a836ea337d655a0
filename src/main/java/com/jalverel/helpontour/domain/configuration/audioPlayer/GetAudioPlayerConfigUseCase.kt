package com.jalverel.helpontour.domain.configuration.audioPlayer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The audio player's texts from the artist configuration's "audio_player" section. */
@Serializable
data class AudioPlayerConfig(
    val title: String = "Music",
    @SerialName("locked_text") val lockedText: String = "This track is for members only.",
    @SerialName("join_button") val joinButton: String = "Join",
    @SerialName("checking_text") val checkingText: String = "Checking your membership...",
    @SerialName("empty_text") val emptyText: String = "No albums yet.",
)

interface GetAudioPlayerConfigUseCase {
    operator fun invoke(): AudioPlayerConfig
}
