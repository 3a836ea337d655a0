package com.jalverel.helpontour.domain.loyalty.rewards

import com.jalverel.helpontour.domain.loyalty.LoyaltyReward

data class RewardsAndBalance(val rewards: List<LoyaltyReward>, val balance: Int)

interface GetLoyaltyRewardsAndBalanceUseCase {
    suspend operator fun invoke(): RewardsAndBalance
}
