package com.jalverel.helpontour.domain.audioPlayer.album

interface AlbumRepository {
    suspend fun getAlbums(): List<Album>
    suspend fun getAlbum(id: Long): Album
}
