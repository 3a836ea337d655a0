package com.jalverel.helpontour.domain.waitingRoom

class GetWaitingRoomInfoUseCaseImpl(private val waitingRoomRepository: WaitingRoomRepository) : GetWaitingRoomInfoUseCase {
    override suspend fun invoke(): WaitingRoomInfo = waitingRoomRepository.getInfo()
}
