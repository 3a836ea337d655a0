/*
 * Loads tour events, changes the user's RSVP and claims an event code, and records analytics for
 * the two changing calls. RSVP POSTs to go and DELETEs to withdraw, answering with the updated
 * event. The code comes back as a plain string. track refuses those calls with a 401 ApiError
 * unless the flag given at construction says the user is signed in.
 */
package com.jalverel.helpontour.data.tour

import com.jalverel.helpontour.core.logging.EventsTracker
import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.tour.TourEvent
import com.jalverel.helpontour.domain.tour.TourRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import kotlinx.serialization.json.*

class TourApi {
    suspend fun getEvent(id: Long) = event(ApiClient.get(path(id)))
    suspend fun rsvp(id: Long, going: Boolean) = event(if (going) ApiClient.post(path(id, "/rsvp")) else ApiClient.delete(path(id, "/rsvp")))
    suspend fun claimCode(id: Long) = ApiClient.post(path(id, "/code")).jsonObject.getValue("code").jsonPrimitive.content

    // For id 7 and action "/rsvp" the path is /api/v1/events/7/rsvp; with no action it is
    // /api/v1/events/7.
    private fun path(id: Long, action: String = "") = "/api/v1/events/$id$action"
    private fun event(json: JsonElement) = ApiClient.json.decodeFromJsonElement(TourEvent.serializer(), json)
}

@Module
@InstallIn(ViewModelComponent::class)
abstract class TourDataModule {
    companion object {
        @Provides
        fun providesTourApi() = TourApi()
    }
}

class TourRepositoryImpl(
    private val tourApi: TourApi,
    private val eventsTracker: EventsTracker,
    private val isUserSignedIn: Boolean,
) : TourRepository {
    override suspend fun getTourEvent(eventId: Long) = tourApi.getEvent(eventId)

    /**
     * The flag is part of the event name, giving tour_event_rsvp_true or tour_event_rsvp_false.
     */
    override suspend fun updateRsvp(eventId: Long, going: Boolean) = track("tour_event_rsvp_$going", eventId) { tourApi.rsvp(eventId, going) }

    override suspend fun claimCode(eventId: Long) = track("tour_event_code_claimed", eventId) { tourApi.claimCode(eventId) }

    private suspend fun <T> track(name: String, eventId: Long, call: suspend () -> T): T {
        if (!isUserSignedIn) throw ApiError(401, "Please sign in")
        // The event is tracked only after the call returns, so a failed call records nothing.
        return call().also { eventsTracker.trackEvent(name, mapOf("event_id" to eventId)) }
    }
}
