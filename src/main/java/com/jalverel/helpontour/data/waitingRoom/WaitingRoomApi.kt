package com.jalverel.helpontour.data.waitingRoom

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

@Serializable
data class WaitingRoomInfoResponse(
    val ticket: String,
    val position: Int = 0,
    val admitted: Boolean = false,
    @SerialName("poll_seconds") val pollSeconds: Int? = null,
)

/**
 * The server's waiting room queue. The ticket it hands out is kept in the preferences, so every
 * poll keeps the same place in the queue.
 */
class WaitingRoomApi(private val localPreferencesDataSource: LocalPreferencesDataSource) {
    suspend fun getInfo(): WaitingRoomInfoResponse {
        val ticket = localPreferencesDataSource.getString(KEY_TICKET)
        val body = buildJsonObject { ticket?.let { put("ticket", JsonPrimitive(it)) } }
        val response = ApiClient.json.decodeFromJsonElement(WaitingRoomInfoResponse.serializer(), ApiClient.post(PATH, body))
        localPreferencesDataSource.putString(KEY_TICKET, if (response.admitted) null else response.ticket)
        return response
    }

    companion object {
        const val PATH = "/api/v1/waiting_room"
        const val KEY_TICKET = "waiting_room_ticket"
    }
}
