/*
 * Loads one page of loyalty transactions by number. The page to pass is the previous page's
 * nextPage, and null there means no further page exists.
 */
package com.jalverel.helpontour.domain.loyalty.transactions

import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository
import com.jalverel.helpontour.domain.loyalty.LoyaltyTransactionsPage

interface GetLoyaltyTransactionsNextPageUseCase {
    suspend operator fun invoke(page: Int): LoyaltyTransactionsPage
}

class GetLoyaltyTransactionsNextPageUseCaseImpl(private val loyaltyRepository: LoyaltyRepository) : GetLoyaltyTransactionsNextPageUseCase {
    override suspend fun invoke(page: Int) = loyaltyRepository.getTransactions(page)
}
