package com.jalverel.helpontour.domain.audioPlayer.album

class GetAlbumsUseCaseImpl(private val albumRepository: AlbumRepository) : GetAlbumsUseCase {
    override suspend fun invoke(): List<Album> = albumRepository.getAlbums()
}
