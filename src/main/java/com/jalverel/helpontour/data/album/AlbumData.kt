/*
 * Loads the album list and single albums from the API, decoding the JSON into Album, and the
 * repository forwards both calls as they are. The Hilt module supplies the API for
 * ViewModel-scoped injection. The provider has no scope annotation, so each injection gets a new
 * AlbumApiImpl.
 */
package com.jalverel.helpontour.data.album

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.audioPlayer.album.Album
import com.jalverel.helpontour.domain.audioPlayer.album.AlbumRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import kotlinx.serialization.builtins.ListSerializer

interface AlbumApi {
    suspend fun getAlbums(): List<Album>
    suspend fun getAlbum(id: Long): Album
}

class AlbumApiImpl : AlbumApi {
    override suspend fun getAlbums() =
        ApiClient.json.decodeFromJsonElement(ListSerializer(Album.serializer()), ApiClient.get("/api/v1/albums"))

    override suspend fun getAlbum(id: Long) =
        ApiClient.json.decodeFromJsonElement(Album.serializer(), ApiClient.get("/api/v1/albums/$id"))
}

class AlbumRepositoryImpl(private val albumApi: AlbumApi) : AlbumRepository {
    override suspend fun getAlbums() = albumApi.getAlbums()
    override suspend fun getAlbum(id: Long) = albumApi.getAlbum(id)
}

@Module
@InstallIn(ViewModelComponent::class)
abstract class AlbumDataModule {
    companion object {
        @Provides
        fun providesAlbumApi(): AlbumApi = AlbumApiImpl()
    }
}
