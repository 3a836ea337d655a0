package com.jalverel.helpontour.domain.block

interface BlockRepository {
    suspend fun blockUser(userId: Long)
}
