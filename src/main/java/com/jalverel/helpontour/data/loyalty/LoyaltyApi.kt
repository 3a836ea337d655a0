/*
 * Declares the loyalty server calls. claimReward answers with the balance read back after the
 * claim, and transactions come one page at a time.
 */
package com.jalverel.helpontour.data.loyalty

import com.jalverel.helpontour.domain.loyalty.LoyaltyReward
import com.jalverel.helpontour.domain.loyalty.LoyaltyTransactionsPage

interface LoyaltyApi {
    suspend fun getBalance(): Int
    suspend fun getRewards(): List<LoyaltyReward>
    suspend fun claimReward(rewardId: Long): Int
    suspend fun getTransactions(page: Int): LoyaltyTransactionsPage
}
