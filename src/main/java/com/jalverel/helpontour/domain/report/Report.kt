/*
 * Reports an item, named by a LikeTarget and an id, with a reason; the use case just forwards all
 * three to ReportRepository.
 */
package com.jalverel.helpontour.domain.report

import com.jalverel.helpontour.domain.like.LikeTarget

interface ReportRepository {
    suspend fun report(target: LikeTarget, id: Long, reason: String)
}

class ReportUseCaseImpl(private val reportRepository: ReportRepository) {
    suspend operator fun invoke(target: LikeTarget, id: Long, reason: String) = reportRepository.report(target, id, reason)
}
