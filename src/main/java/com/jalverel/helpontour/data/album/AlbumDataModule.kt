package com.jalverel.helpontour.data.album

import com.jalverel.helpontour.domain.audioPlayer.album.AlbumRepository
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class AlbumDataModule {
    @Binds
    abstract fun bindAlbumRepository(impl: AlbumRepositoryImpl): AlbumRepository

    companion object {
        @Provides
        fun providesAlbumApi(): AlbumApi = AlbumApiImpl()
    }
}
