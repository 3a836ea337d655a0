package com.jalverel.helpontour.domain.configuration.tour.event

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The tour event screen's texts, section "tour_event" of the artist configuration. */
@Serializable
data class TourEventConfig(
    @SerialName("rsvp_button") val rsvpButton: String = "RSVP",
    @SerialName("cancel_rsvp_button") val cancelRsvpButton: String = "Cancel RSVP",
    @SerialName("rsvp_on") val rsvpOn: String = "You're going",
    @SerialName("rsvp_off") val rsvpOff: String = "You haven't RSVP'd yet",
    @SerialName("claim_button") val claimButton: String = "Claim code",
    @SerialName("copy_button") val copyButton: String = "Copy code",
    @SerialName("sign_in_message") val signInMessage: String = "Sign in to RSVP and claim a code",
)

interface GetTourEventConfigUseCase {
    operator fun invoke(): TourEventConfig
}

class GetTourEventConfigUseCaseImpl(private val configurationRepository: ConfigurationRepository) : GetTourEventConfigUseCase {
    override fun invoke(): TourEventConfig =
        configurationRepository.artistSection<TourEventConfig>("tour_event") ?: TourEventConfig()
}
