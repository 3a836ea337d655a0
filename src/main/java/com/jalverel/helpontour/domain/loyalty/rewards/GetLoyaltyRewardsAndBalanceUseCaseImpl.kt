package com.jalverel.helpontour.domain.loyalty.rewards

import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository

class GetLoyaltyRewardsAndBalanceUseCaseImpl(
    private val loyaltyRepository: LoyaltyRepository,
) : GetLoyaltyRewardsAndBalanceUseCase {
    override suspend fun invoke(): RewardsAndBalance =
        RewardsAndBalance(rewards = loyaltyRepository.getRewards(), balance = loyaltyRepository.getBalance())
}
