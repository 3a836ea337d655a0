/*
 * Claims a loyalty reward after checking the balance. It also exposes the cached reward and
 * balance, so details can be shown before any request.
 */
package com.jalverel.helpontour.domain.loyalty.rewards

import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository
import com.jalverel.helpontour.domain.loyalty.LoyaltyReward

sealed class ClaimResult {
    data class Claimed(val balance: Int) : ClaimResult()
    data class NotEnoughPoints(val balance: Int, val needed: Int) : ClaimResult()
}

interface ClaimRewardUseCase {
    fun reward(rewardId: Long): LoyaltyReward?
    fun balance(): Int?
    suspend operator fun invoke(reward: LoyaltyReward): ClaimResult
}

/** Claims a reward the balance covers; one costing more points than the balance is refused. */
class ClaimRewardUseCaseImpl(private val loyaltyRepository: LoyaltyRepository) : ClaimRewardUseCase {
    override fun reward(rewardId: Long) = loyaltyRepository.cachedReward(rewardId)

    override fun balance() = loyaltyRepository.cachedBalance()

    override suspend fun invoke(reward: LoyaltyReward): ClaimResult {
        // The balance is fetched fresh rather than read from the cache. A balance equal to the
        // price is enough: 100 points claims a 100-point reward, while 99 gives
        // NotEnoughPoints(99, 100).
        val balance = loyaltyRepository.getBalance()
        if (balance < reward.points) return ClaimResult.NotEnoughPoints(balance, reward.points)
        return ClaimResult.Claimed(loyaltyRepository.claimReward(reward.id))
    }
}
