package com.jalverel.helpontour.domain.loyalty.transactions

import com.jalverel.helpontour.domain.loyalty.LoyaltyTransactionsPage

data class TransactionsAndBalance(val firstPage: LoyaltyTransactionsPage, val balance: Int)

interface GetLoyaltyTransactionsAndBalanceUseCase {
    suspend operator fun invoke(): TransactionsAndBalance
}
