package com.jalverel.helpontour.domain.loyalty.transactions

import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository
import com.jalverel.helpontour.domain.loyalty.LoyaltyTransactionsPage

class GetLoyaltyTransactionsNextPageUseCaseImpl(
    private val loyaltyRepository: LoyaltyRepository,
) : GetLoyaltyTransactionsNextPageUseCase {
    override suspend fun invoke(page: Int): LoyaltyTransactionsPage = loyaltyRepository.getTransactions(page)
}
