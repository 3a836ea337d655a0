/*
 * Defines the serializable album and track, the repository that loads them, and use cases that
 * forward to it. Another use case keeps refreshing the user until the server reports a
 * subscription. Tracks default to an empty list and members_only to false when absent.
 */
package com.jalverel.helpontour.domain.audioPlayer.album

import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.core.Poller
import com.jalverel.helpontour.domain.user.RefreshAndCheckSubscriberUseCase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Album(val id: Long, val title: String, val tracks: List<Track> = emptyList())

@Serializable
data class Track(val id: Long, val title: String, val url: String, @SerialName("members_only") val membersOnly: Boolean = false)

interface AlbumRepository {
    suspend fun getAlbums(): List<Album>
    suspend fun getAlbum(id: Long): Album
}

interface GetAlbumsUseCase {
    suspend operator fun invoke(): List<Album>
}

class GetAlbumsUseCaseImpl(private val albumRepository: AlbumRepository) : GetAlbumsUseCase {
    override suspend fun invoke() = albumRepository.getAlbums()
}

interface GetAlbumUseCase {
    suspend operator fun invoke(id: Long): Album
}

class GetAlbumUseCaseImpl(private val albumRepository: AlbumRepository) : GetAlbumUseCase {
    override suspend fun invoke(id: Long) = albumRepository.getAlbum(id)
}

/** True once the server says the user is a subscriber; false when the poll gives up. */
interface PollSubscriberStatusUseCase {
    suspend operator fun invoke(): Boolean
}

class PollSubscriberStatusUseCaseImpl(
    private val defaultPoller: Poller<Boolean, ApiError>,
    private val refreshAndCheckSubscriberUseCase: RefreshAndCheckSubscriberUseCase,
) : PollSubscriberStatusUseCase {
    /**
     * 30 and 2_000 go to the poller as given, and the check passes the refresh result straight
     * through. Comparing with true turns null or false into false.
     */
    override suspend fun invoke() = defaultPoller.poll(30, 2_000, { refreshAndCheckSubscriberUseCase() }) { it } == true
}
