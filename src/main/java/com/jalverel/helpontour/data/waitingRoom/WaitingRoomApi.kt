/*
 * Asks the server for the user's place in the waiting room, sending the stored ticket when there
 * is one. It keeps the ticket the answer carries until admission. The repository forwards
 * unchanged, and the module provides the API for view-model scoped injection.
 */
package com.jalverel.helpontour.data.waitingRoom

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.domain.waitingRoom.WaitingRoomInfo
import com.jalverel.helpontour.domain.waitingRoom.WaitingRoomRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** The server's waiting room queue; the ticket it hands out stays in the preferences, keeping the place. */
class WaitingRoomApi(private val localPreferencesDataSource: LocalPreferencesDataSource) {
    suspend fun getInfo(): WaitingRoomInfo {
        // With no stored ticket the body is the empty object {}.
        val body = buildJsonObject { localPreferencesDataSource.getString(TICKET)?.let { put("ticket", it) } }
        val answer = ApiClient.post("/api/v1/waiting_room", body).jsonObject
        // Decoding happens before the ticket is written, so an answer that fails to decode leaves
        // the old ticket in place.
        val info = ApiClient.json.decodeFromJsonElement(WaitingRoomInfo.serializer(), answer)
        // Once admitted, null is written in place of the ticket; otherwise the answer's ticket, or
        // null if it has none, replaces the stored one.
        localPreferencesDataSource.putString(TICKET, if (info.admitted) null else answer["ticket"]?.jsonPrimitive?.content)
        return info
    }

    private companion object {
        const val TICKET = "waiting_room_ticket"
    }
}

class WaitingRoomRepositoryImpl(private val waitingRoomApi: WaitingRoomApi) : WaitingRoomRepository {
    override suspend fun getInfo() = waitingRoomApi.getInfo()
}

@Module
@InstallIn(ViewModelComponent::class)
abstract class WaitingRoomDataModule {
    companion object {
        @Provides
        fun providesWaitingRoomApi(localPreferencesDataSource: LocalPreferencesDataSource) = WaitingRoomApi(localPreferencesDataSource)
    }
}
