package com.jalverel.helpontour.domain.configuration.loyalty.rewards

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection

class GetLoyaltyRewardsConfigurationUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
) : GetLoyaltyRewardsConfigurationUseCase {
    override fun invoke(): LoyaltyRewardsConfiguration =
        configurationRepository.artistSection<LoyaltyRewardsConfiguration>(SECTION) ?: LoyaltyRewardsConfiguration()

    companion object {
        const val SECTION = "loyalty_rewards"
    }
}
