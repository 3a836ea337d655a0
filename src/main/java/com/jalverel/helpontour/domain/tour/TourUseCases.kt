/*
 * Models a tour event as read from JSON, with three use cases that each forward one call to
 * TourRepository: load an event, set its RSVP and get the updated event back, or claim its code.
 */
package com.jalverel.helpontour.domain.tour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys take these defaults, so an event with no rsvp reads as not going and one with no
 * claimed_code has a null code.
 */
@Serializable
data class TourEvent(
    val id: Long,
    val name: String,
    val date: String,
    val venue: String,
    val rsvp: Boolean = false,
    @SerialName("claimed_code") val claimedCode: String? = null,
)

interface TourRepository {
    suspend fun getTourEvent(eventId: Long): TourEvent
    suspend fun updateRsvp(eventId: Long, going: Boolean): TourEvent
    /** A user's code is the same on every claim. */
    suspend fun claimCode(eventId: Long): String
}

class GetTourEventUseCaseImpl(private val repository: TourRepository) {
    suspend operator fun invoke(eventId: Long) = repository.getTourEvent(eventId)
}

class UpdateRsvpStateUseCaseImpl(private val repository: TourRepository) {
    suspend operator fun invoke(eventId: Long, going: Boolean) = repository.updateRsvp(eventId, going)
}

class ClaimTourEventCodeUseCaseImpl(private val repository: TourRepository) {
    suspend operator fun invoke(eventId: Long) = repository.claimCode(eventId)
}
