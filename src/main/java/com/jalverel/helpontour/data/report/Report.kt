/*
 * Sends a report of an item, named by a LikeTarget path and an id, with a free-text reason. It
 * also provides the API for view-model scoped injection, and the repository forwards calls
 * unchanged.
 */
package com.jalverel.helpontour.data.report

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.like.LikeTarget
import com.jalverel.helpontour.domain.report.ReportRepository
import dagger.*
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import kotlinx.serialization.json.*

class ReportApi {
    suspend fun report(target: LikeTarget, id: Long, reason: String) {
        // The server's answer is ignored; errors surface only as exceptions.
        ApiClient.post("/api/v1/reports", buildJsonObject { put("type", target.path); put("id", id); put("reason", reason) })
    }
}

@Module
@InstallIn(ViewModelComponent::class)
abstract class ReportDataModule {
    companion object {
        @Provides
        fun provideReportApi() = ReportApi()
    }
}

class ReportRepositoryImpl(private val reportApi: ReportApi) : ReportRepository {
    override suspend fun report(target: LikeTarget, id: Long, reason: String) = reportApi.report(target, id, reason)
}
