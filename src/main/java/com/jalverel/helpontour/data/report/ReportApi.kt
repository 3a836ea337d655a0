package com.jalverel.helpontour.data.report

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.like.LikeTarget
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Reports of posts and comments: POST /api/v1/reports. */
class ReportApi {
    suspend fun report(target: LikeTarget, id: Long, reason: String) {
        ApiClient.post("/api/v1/reports", buildJsonObject {
            put("type", target.path)
            put("id", id)
            put("reason", reason)
        })
    }
}
