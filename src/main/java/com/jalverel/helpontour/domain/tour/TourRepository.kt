package com.jalverel.helpontour.domain.tour

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One event (show) of a tour, with the signed-in user's RSVP and claimed code. */
@Serializable
data class TourEvent(
    val id: Long,
    val name: String,
    val date: String,
    val venue: String,
    val city: String,
    val rsvp: Boolean = false,
    @SerialName("claimed_code") val claimedCode: String? = null,
)

/** Tour events, RSVPs and claim codes of the artist platform. */
interface TourRepository {
    suspend fun getTourEvent(eventId: Long): TourEvent
    suspend fun updateRsvp(eventId: Long, going: Boolean): TourEvent
    suspend fun claimCode(eventId: Long): String
}
