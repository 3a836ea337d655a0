/*
 * Supplies the loyalty reward details screen's labels from the artist configuration, with English
 * defaults.
 */
package com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The artist configuration's "loyalty_reward_details" section. */
@Serializable
data class LoyaltyRewardDetailsConfiguration(
    @SerialName("balance_label") val balanceLabel: String = "Your balance:",
    @SerialName("claim_button") val claimButton: String = "Claim",
    @SerialName("claimed_text") val claimedText: String = "Reward claimed",
)

interface GetLoyaltyRewardDetailsConfigurationUseCase {
    operator fun invoke(): LoyaltyRewardDetailsConfiguration
}

class GetLoyaltyRewardDetailsConfigurationUseCaseImpl(private val configurationRepository: ConfigurationRepository) :
    GetLoyaltyRewardDetailsConfigurationUseCase {
    /**
     * Every field has a default, so a section naming only claim_button keeps the other two
     * defaults. A section that cannot be decoded at all, such as one with a number where a string
     * is expected, gives null, and every default is used.
     */
    override fun invoke() = configurationRepository.artistSection<LoyaltyRewardDetailsConfiguration>("loyalty_reward_details") ?: LoyaltyRewardDetailsConfiguration()
}
