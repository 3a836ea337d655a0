/*
 * Loads rewards and then the balance, one after the other; if either request throws, no pair is
 * returned.
 */
package com.jalverel.helpontour.domain.loyalty.rewards

import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository
import com.jalverel.helpontour.domain.loyalty.LoyaltyReward

interface GetLoyaltyRewardsAndBalanceUseCase {
    suspend operator fun invoke(): Pair<List<LoyaltyReward>, Int>
}

class GetLoyaltyRewardsAndBalanceUseCaseImpl(private val loyaltyRepository: LoyaltyRepository) : GetLoyaltyRewardsAndBalanceUseCase {
    override suspend fun invoke() = loyaltyRepository.getRewards() to loyaltyRepository.getBalance()
}
