package com.jalverel.helpontour.domain.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyReward(
    val id: Long,
    val title: String,
    val description: String = "",
    val points: Int,
)

@Serializable
data class LoyaltyTransaction(
    val id: Long,
    val description: String,
    /** Earned points are positive, spent points negative. */
    val points: Int,
    @SerialName("created_at")
    val createdAt: String = "",
)

@Serializable
data class LoyaltyTransactionsPage(
    val transactions: List<LoyaltyTransaction> = emptyList(),
    /** The page after this one, or null on the last page. */
    @SerialName("next_page")
    val nextPage: Int? = null,
)

/** The signed-in user's loyalty points, the rewards they can claim and their transactions. */
interface LoyaltyRepository {
    suspend fun getBalance(): Int
    suspend fun getRewards(): List<LoyaltyReward>

    /** A reward of the last loaded list, or null when it wasn't in it. */
    fun cachedReward(id: Long): LoyaltyReward?

    /** The last known balance, or null before the first load. */
    fun cachedBalance(): Int?

    /** Claims [rewardId]; returns the balance after the claim. */
    suspend fun claimReward(rewardId: Long): Int
    suspend fun getTransactions(page: Int): LoyaltyTransactionsPage
}
