package com.jalverel.helpontour.domain.audioPlayer.album

class GetAlbumUseCaseImpl(private val albumRepository: AlbumRepository) : GetAlbumUseCase {
    override suspend fun invoke(id: Long): Album = albumRepository.getAlbum(id)
}
