/*
 * Loads page 1 of loyalty transactions and then the balance, in sequence. A failure in either
 * throws, so there is no partial result.
 */
package com.jalverel.helpontour.domain.loyalty.transactions

import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository
import com.jalverel.helpontour.domain.loyalty.LoyaltyTransactionsPage

interface GetLoyaltyTransactionsAndBalanceUseCase {
    /** The first page of transactions and the balance. */
    suspend operator fun invoke(): Pair<LoyaltyTransactionsPage, Int>
}

class GetLoyaltyTransactionsAndBalanceUseCaseImpl(private val loyaltyRepository: LoyaltyRepository) : GetLoyaltyTransactionsAndBalanceUseCase {
    override suspend fun invoke() = loyaltyRepository.getTransactions(1) to loyaltyRepository.getBalance()
}
