package com.jalverel.helpontour.domain.loyalty.rewards

import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository
import com.jalverel.helpontour.domain.loyalty.LoyaltyReward

/** Claims a reward the balance covers; a reward costing more points than the balance is refused. */
class ClaimRewardUseCaseImpl(
    private val loyaltyRepository: LoyaltyRepository,
) : ClaimRewardUseCase {
    override fun reward(rewardId: Long): LoyaltyReward? = loyaltyRepository.cachedReward(rewardId)

    override fun balance(): Int? = loyaltyRepository.cachedBalance()

    override suspend fun invoke(reward: LoyaltyReward): ClaimResult {
        val balance = loyaltyRepository.getBalance()
        if (balance < reward.points) return ClaimResult.NotEnoughPoints(balance, reward.points)
        return ClaimResult.Claimed(loyaltyRepository.claimReward(reward.id))
    }
}
