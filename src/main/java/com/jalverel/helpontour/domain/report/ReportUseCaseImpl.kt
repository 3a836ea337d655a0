package com.jalverel.helpontour.domain.report

import com.jalverel.helpontour.domain.like.LikeTarget

interface ReportUseCase {
    suspend operator fun invoke(target: LikeTarget, id: Long, reason: String)
}

class ReportUseCaseImpl(private val reportRepository: ReportRepository) : ReportUseCase {
    override suspend fun invoke(target: LikeTarget, id: Long, reason: String) = reportRepository.report(target, id, reason)
}
