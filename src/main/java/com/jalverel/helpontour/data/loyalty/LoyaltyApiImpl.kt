package com.jalverel.helpontour.data.loyalty

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.loyalty.LoyaltyReward
import com.jalverel.helpontour.domain.loyalty.LoyaltyTransactionsPage
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * GET /api/v1/loyalty/balance, GET /api/v1/loyalty/rewards, POST /api/v1/loyalty/rewards/{id}/claim,
 * GET /api/v1/loyalty/transactions?page=N.
 */
class LoyaltyApiImpl : LoyaltyApi {
    override suspend fun getBalance(): Int =
        ApiClient.get("$PATH/balance").jsonObject.getValue("balance").jsonPrimitive.int

    override suspend fun getRewards(): List<LoyaltyReward> = ApiClient.json.decodeFromJsonElement(
        ListSerializer(LoyaltyReward.serializer()),
        ApiClient.get("$PATH/rewards").jsonObject.getValue("rewards").jsonArray,
    )

    override suspend fun claimReward(rewardId: Long): Int =
        ApiClient.post("$PATH/rewards/$rewardId/claim").jsonObject.getValue("balance").jsonPrimitive.int

    override suspend fun getTransactions(page: Int): LoyaltyTransactionsPage =
        ApiClient.json.decodeFromJsonElement(LoyaltyTransactionsPage.serializer(), ApiClient.get("$PATH/transactions?page=$page"))

    private companion object {
        const val PATH = "/api/v1/loyalty"
    }
}
