package com.jalverel.helpontour.data.tour

import com.jalverel.helpontour.domain.tour.TourRepository
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class TourDataModule {
    @Binds
    abstract fun bindTourRepository(impl: TourRepositoryImpl): TourRepository

    companion object {
        @Provides
        fun providesTourApi(): TourApi = TourApi()
    }
}
