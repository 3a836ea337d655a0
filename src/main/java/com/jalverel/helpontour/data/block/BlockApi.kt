package com.jalverel.helpontour.data.block

import com.jalverel.helpontour.data.core.ApiClient

/** Blocking users: POST /api/v1/users/{id}/block. */
class BlockApi {
    suspend fun block(userId: Long) {
        ApiClient.post("/api/v1/users/$userId/block")
    }
}
