package com.jalverel.helpontour.domain.waitingRoom

interface GetWaitingRoomInfoUseCase {
    suspend operator fun invoke(): WaitingRoomInfo
}
