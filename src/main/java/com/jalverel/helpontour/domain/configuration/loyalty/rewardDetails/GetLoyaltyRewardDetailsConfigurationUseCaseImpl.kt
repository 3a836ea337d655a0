package com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection

class GetLoyaltyRewardDetailsConfigurationUseCaseImpl(
    private val configurationRepository: ConfigurationRepository,
) : GetLoyaltyRewardDetailsConfigurationUseCase {
    override fun invoke(): LoyaltyRewardDetailsConfiguration =
        configurationRepository.artistSection<LoyaltyRewardDetailsConfiguration>(SECTION) ?: LoyaltyRewardDetailsConfiguration()

    companion object {
        const val SECTION = "loyalty_reward_details"
    }
}
