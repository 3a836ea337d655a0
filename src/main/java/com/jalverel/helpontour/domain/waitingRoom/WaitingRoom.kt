/*
 * One waiting-room answer decoded from JSON, which the use case fetches through
 * WaitingRoomRepository without adding anything. Absent keys read as position 0, not admitted, and
 * a null pollSeconds.
 */
package com.jalverel.helpontour.domain.waitingRoom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One answer of the server's waiting room: the place in the queue, or admitted. */
@Serializable
data class WaitingRoomInfo(
    val position: Int = 0,
    val admitted: Boolean = false,
    @SerialName("poll_seconds") val pollSeconds: Int? = null,
)

interface WaitingRoomRepository {
    suspend fun getInfo(): WaitingRoomInfo
}

interface GetWaitingRoomInfoUseCase {
    suspend operator fun invoke(): WaitingRoomInfo
}

class GetWaitingRoomInfoUseCaseImpl(private val waitingRoomRepository: WaitingRoomRepository) : GetWaitingRoomInfoUseCase {
    override suspend fun invoke() = waitingRoomRepository.getInfo()
}
