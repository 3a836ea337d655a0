/*
 * Calls the loyalty endpoints through ApiClient and decodes the answers with its shared Json.
 * Balance and claim both read the integer balance field, rewards unwrap an inner array, and a
 * transactions page is decoded whole.
 */
package com.jalverel.helpontour.data.loyalty

import com.jalverel.helpontour.data.core.ApiClient
import com.jalverel.helpontour.domain.loyalty.LoyaltyReward
import com.jalverel.helpontour.domain.loyalty.LoyaltyTransactionsPage
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class LoyaltyApiImpl : LoyaltyApi {
    override suspend fun getBalance(): Int = ApiClient.get("$PATH/balance").balance()

    /**
     * The list sits under the rewards key, not at the top level of the answer.
     */
    override suspend fun getRewards(): List<LoyaltyReward> = ApiClient.json.decodeFromJsonElement(
        ListSerializer(LoyaltyReward.serializer()), ApiClient.get("$PATH/rewards").jsonObject.getValue("rewards"),
    )

    override suspend fun claimReward(rewardId: Long): Int = ApiClient.post("$PATH/rewards/$rewardId/claim").balance()

    override suspend fun getTransactions(page: Int): LoyaltyTransactionsPage =
        ApiClient.json.decodeFromJsonElement(LoyaltyTransactionsPage.serializer(), ApiClient.get("$PATH/transactions?page=$page"))

    /**
     * Reads the top-level balance as an Int; a missing key or an answer that is not an object
     * throws.
     */
    private fun JsonElement.balance() = jsonObject.getValue("balance").jsonPrimitive.int

    private companion object {
        const val PATH = "/api/v1/loyalty"
    }
}
