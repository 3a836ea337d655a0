package com.jalverel.helpontour.data.album

import com.jalverel.helpontour.domain.audioPlayer.album.Album
import com.jalverel.helpontour.domain.audioPlayer.album.AlbumRepository

class AlbumRepositoryImpl(private val albumApi: AlbumApi) : AlbumRepository {
    override suspend fun getAlbums(): List<Album> = albumApi.getAlbums()
    override suspend fun getAlbum(id: Long): Album = albumApi.getAlbum(id)
}
