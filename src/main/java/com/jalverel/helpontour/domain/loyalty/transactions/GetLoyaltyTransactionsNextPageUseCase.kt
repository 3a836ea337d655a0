package com.jalverel.helpontour.domain.loyalty.transactions

import com.jalverel.helpontour.domain.loyalty.LoyaltyTransactionsPage

interface GetLoyaltyTransactionsNextPageUseCase {
    suspend operator fun invoke(page: Int): LoyaltyTransactionsPage
}
