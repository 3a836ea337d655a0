package com.jalverel.helpontour.domain.loyalty.rewards

import com.jalverel.helpontour.domain.loyalty.LoyaltyReward

sealed class ClaimResult {
    data class Claimed(val balance: Int) : ClaimResult()

    /** The balance doesn't cover the reward: nothing was claimed. */
    data class NotEnoughPoints(val balance: Int, val needed: Int) : ClaimResult()
}

interface ClaimRewardUseCase {
    /** The reward as last loaded with the rewards list, and the balance then known. */
    fun reward(rewardId: Long): LoyaltyReward?
    fun balance(): Int?

    suspend operator fun invoke(reward: LoyaltyReward): ClaimResult
}
