package com.jalverel.helpontour.data.report

import com.jalverel.helpontour.domain.like.LikeTarget
import com.jalverel.helpontour.domain.report.ReportRepository

class ReportRepositoryImpl(private val reportApi: ReportApi) : ReportRepository {
    override suspend fun report(target: LikeTarget, id: Long, reason: String) = reportApi.report(target, id, reason)
}
