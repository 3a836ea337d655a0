package com.jalverel.helpontour.domain.audioPlayer.album

interface GetAlbumUseCase {
    suspend operator fun invoke(id: Long): Album
}
