package com.jalverel.helpontour.domain.configuration.loyalty.transactions

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection

class GetLoyaltyTransactionsConfigurationUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
) : GetLoyaltyTransactionsConfigurationUseCase {
    override fun invoke(): LoyaltyTransactionsConfiguration =
        configurationRepository.artistSection<LoyaltyTransactionsConfiguration>(SECTION) ?: LoyaltyTransactionsConfiguration()

    companion object {
        const val SECTION = "loyalty_transactions"
    }
}
