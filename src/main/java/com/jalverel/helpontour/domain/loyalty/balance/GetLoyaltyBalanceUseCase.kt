package com.jalverel.helpontour.domain.loyalty.balance

/** The signed-in user's loyalty points. */
interface GetLoyaltyBalanceUseCase {
    suspend operator fun invoke(): Int
}
