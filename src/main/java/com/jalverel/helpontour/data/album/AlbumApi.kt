package com.jalverel.helpontour.data.album

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.audioPlayer.album.Album
import kotlinx.serialization.builtins.ListSerializer

interface AlbumApi {
    suspend fun getAlbums(): List<Album>
    suspend fun getAlbum(id: Long): Album
}

class AlbumApiImpl : AlbumApi {
    override suspend fun getAlbums(): List<Album> =
        ApiClient.json.decodeFromJsonElement(ListSerializer(Album.serializer()), ApiClient.get("/api/v1/albums"))

    override suspend fun getAlbum(id: Long): Album =
        ApiClient.json.decodeFromJsonElement(Album.serializer(), ApiClient.get("/api/v1/albums/$id"))
}
