package com.jalverel.helpontour.domain.loyalty.transactions

import com.jalverel.helpontour.domain.loyalty.LoyaltyRepository

class GetLoyaltyTransactionsAndBalanceUseCaseImpl(
    private val loyaltyRepository: LoyaltyRepository,
) : GetLoyaltyTransactionsAndBalanceUseCase {
    override suspend fun invoke(): TransactionsAndBalance =
        TransactionsAndBalance(firstPage = loyaltyRepository.getTransactions(FIRST_PAGE), balance = loyaltyRepository.getBalance())

    companion object {
        const val FIRST_PAGE = 1
    }
}
