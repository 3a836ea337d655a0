/*
 * Gives the tour event RSVP labels from the artist configuration's tour_event section.
 */
package com.jalverel.helpontour.domain.configuration.tour.event

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import kotlinx.serialization.Serializable

/**
 * Keys are the property names (rsvpOn, rsvpOff, signIn), and each missing one keeps its English
 * default.
 */
@Serializable
data class TourEventConfig(val rsvpOn: String = "You're going", val rsvpOff: String = "Not going yet", val signIn: String = "Sign in to RSVP")

class GetTourEventConfigUseCaseImpl(private val configurationRepository: ConfigurationRepository) {
    operator fun invoke() = configurationRepository.artistSection<TourEventConfig>("tour_event") ?: TourEventConfig()
}
