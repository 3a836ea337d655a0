package com.jalverel.helpontour.data.tour

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.tour.TourEvent
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The platform's tour event API: an event, RSVP on/off, claim a code. */
class TourApi {
    suspend fun getEvent(eventId: Long): TourEvent = event(ApiClient.get(path(eventId)))

    suspend fun rsvp(eventId: Long): TourEvent = event(ApiClient.post(path(eventId) + "/rsvp"))

    suspend fun cancelRsvp(eventId: Long): TourEvent = event(ApiClient.delete(path(eventId) + "/rsvp"))

    suspend fun claimCode(eventId: Long): String =
        ApiClient.post(path(eventId) + "/code").jsonObject.getValue("code").jsonPrimitive.content

    private fun path(eventId: Long) = "/api/v1/events/$eventId"

    private fun event(json: kotlinx.serialization.json.JsonElement): TourEvent =
        ApiClient.json.decodeFromJsonElement(TourEvent.serializer(), json)
}
