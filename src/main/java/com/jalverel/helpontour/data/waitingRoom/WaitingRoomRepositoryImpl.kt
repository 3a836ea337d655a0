package com.jalverel.helpontour.data.waitingRoom

import com.jalverel.helpontour.domain.waitingRoom.WaitingRoomInfo
import com.jalverel.helpontour.domain.waitingRoom.WaitingRoomRepository

class WaitingRoomRepositoryImpl(private val waitingRoomApi: WaitingRoomApi) : WaitingRoomRepository {
    override suspend fun getInfo(): WaitingRoomInfo =
        waitingRoomApi.getInfo().let { WaitingRoomInfo(position = it.position, admitted = it.admitted, pollSeconds = it.pollSeconds) }
}
