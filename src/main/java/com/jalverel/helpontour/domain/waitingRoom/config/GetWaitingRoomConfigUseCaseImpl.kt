/*
 * Reads the waiting-room texts and poll limit from the artist configuration, decoded from JSON
 * with defaults for absent keys.
 */
package com.jalverel.helpontour.domain.waitingRoom.config

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Section "waiting_room" of the artist configuration. */
@Serializable
data class WaitingRoomConfig(
    val title: String = "",
    val message: String = "",
    @SerialName("timeout_message") val timeoutMessage: String = "",
    @SerialName("max_polls") val maxPolls: Int = 60,
)

interface GetWaitingRoomConfigUseCase {
    operator fun invoke(): WaitingRoomConfig
}

class GetWaitingRoomConfigUseCaseImpl(private val configurationRepository: ConfigurationRepository) : GetWaitingRoomConfigUseCase {
    /**
     * When artistSection gives null, every field takes its default: empty title, message and
     * timeout text, and maxPolls 60.
     */
    override fun invoke() = configurationRepository.artistSection<WaitingRoomConfig>("waiting_room") ?: WaitingRoomConfig()
}
