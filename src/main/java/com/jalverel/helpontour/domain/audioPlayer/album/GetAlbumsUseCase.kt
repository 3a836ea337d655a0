package com.jalverel.helpontour.domain.audioPlayer.album

interface GetAlbumsUseCase {
    suspend operator fun invoke(): List<Album>
}
