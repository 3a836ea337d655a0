package com.jalverel.helpontour.domain.loyalty.balance

import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository

class GetLoyaltyBalanceUseCaseImpl(private val loyaltyRepository: LoyaltyRepository) : GetLoyaltyBalanceUseCase {
    override suspend fun invoke(): Int = loyaltyRepository.getBalance()
}
