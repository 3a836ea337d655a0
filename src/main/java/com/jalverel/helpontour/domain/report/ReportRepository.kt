package com.jalverel.helpontour.domain.report

import com.jalverel.helpontour.domain.like.LikeTarget

interface ReportRepository {
    suspend fun report(target: LikeTarget, id: Long, reason: String)
}
