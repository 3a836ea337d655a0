package com.jalverel.helpontour.data.report

import com.jalverel.helpontour.domain.report.ReportRepository
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class ReportDataModule {
    @Binds
    abstract fun bindReportRepository(impl: ReportRepositoryImpl): ReportRepository

    companion object {
        @Provides
        fun provideReportApi(): ReportApi = ReportApi()
    }
}
