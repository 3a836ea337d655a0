package com.jalverel.helpontour.domain.waitingRoom.config

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The waiting room's texts and polling, section "waiting_room" of the artist configuration. */
@Serializable
data class WaitingRoomConfig(
    val title: String = "You are in the queue",
    val message: String = "Lots of fans are here right now. You will be let in shortly.",
    @SerialName("timeout_message") val timeoutMessage: String = "Still busy. Please try again.",
    @SerialName("poll_seconds") val pollSeconds: Int = 5,
    @SerialName("max_polls") val maxPolls: Int = 60,
)

interface GetWaitingRoomConfigUseCase {
    operator fun invoke(): WaitingRoomConfig
}

class GetWaitingRoomConfigUseCaseImpl(private val configurationRepository: ConfigurationRepository) : GetWaitingRoomConfigUseCase {
    override fun invoke(): WaitingRoomConfig =
        configurationRepository.artistSection<WaitingRoomConfig>("waiting_room") ?: WaitingRoomConfig()
}
