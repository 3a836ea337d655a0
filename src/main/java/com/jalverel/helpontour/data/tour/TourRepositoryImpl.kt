package com.jalverel.helpontour.data.tour

import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.tour.TourEvent
import com.jalverel.helpontour.domain.tour.TourRepository

/**
 * Tour events from [TourApi]; RSVPs and codes need a signed-in user ([isUserSignedIn] is read when
 * the repository is built) and are tracked through [eventsTracker].
 */
class TourRepositoryImpl(
    private val tourApi: TourApi,
    private val eventsTracker: EventsTracker,
    private val isUserSignedIn: Boolean,
) : TourRepository {
    override suspend fun getTourEvent(eventId: Long): TourEvent = tourApi.getEvent(eventId).also {
        eventsTracker.trackEvent("tour_event_viewed", mapOf("event_id" to eventId, "signed_in" to isUserSignedIn))
    }

    override suspend fun updateRsvp(eventId: Long, going: Boolean): TourEvent {
        requireSignedIn()
        val event = if (going) tourApi.rsvp(eventId) else tourApi.cancelRsvp(eventId)
        eventsTracker.trackEvent(if (going) "tour_event_rsvp" else "tour_event_rsvp_cancelled", mapOf("event_id" to eventId))
        return event
    }

    override suspend fun claimCode(eventId: Long): String {
        requireSignedIn()
        return tourApi.claimCode(eventId).also {
            eventsTracker.trackEvent("tour_event_code_claimed", mapOf("event_id" to eventId))
        }
    }

    private fun requireSignedIn() {
        if (!isUserSignedIn) throw ApiError(401, "Please sign in")
    }
}
