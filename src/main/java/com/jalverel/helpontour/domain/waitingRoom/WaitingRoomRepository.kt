package com.jalverel.helpontour.domain.waitingRoom

/** One answer of the server's waiting room: the place in the queue, or admitted. */
data class WaitingRoomInfo(val position: Int, val admitted: Boolean, val pollSeconds: Int? = null)

interface WaitingRoomRepository {
    suspend fun getInfo(): WaitingRoomInfo
}
