/*
 * Fetches the current loyalty point balance from the repository, with no caching at this level.
 */
package com.jalverel.helpontour.domain.loyalty.balance

import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository

interface GetLoyaltyBalanceUseCase {
    suspend operator fun invoke(): Int
}

class GetLoyaltyBalanceUseCaseImpl(private val loyaltyRepository: LoyaltyRepository) : GetLoyaltyBalanceUseCase {
    override suspend fun invoke() = loyaltyRepository.getBalance()
}
