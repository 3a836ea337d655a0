/*
 * Defines the loyalty data (rewards, signed point transactions and paged transaction lists) and
 * the repository that loads balance, rewards and transactions and claims rewards.
 */
package com.jalverel.helpontour.domain.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * points is the price that a claim compares against the balance.
 */
@Serializable
data class LoyaltyReward(val id: Long, val title: String, val description: String = "", val points: Int)

/** Earned points are positive, spent points negative. */
@Serializable
data class LoyaltyTransaction(val id: Long, val description: String, val points: Int, @SerialName("created_at") val createdAt: String = "")

/** [nextPage] is null on the last page. */
@Serializable
data class LoyaltyTransactionsPage(val transactions: List<LoyaltyTransaction> = emptyList(), @SerialName("next_page") val nextPage: Int? = null)

interface LoyaltyRepository {
    suspend fun getBalance(): Int
    suspend fun getRewards(): List<LoyaltyReward>

    /** From the last loaded rewards and balance. */
    fun cachedReward(id: Long): LoyaltyReward?
    fun cachedBalance(): Int?
    /** Returns the balance after the claim. */
    suspend fun claimReward(rewardId: Long): Int
    /**
     * Pages start at 1, since the first-page use case asks for page 1.
     */
    suspend fun getTransactions(page: Int): LoyaltyTransactionsPage
}
