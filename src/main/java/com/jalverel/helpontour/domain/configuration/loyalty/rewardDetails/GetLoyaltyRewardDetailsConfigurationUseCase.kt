package com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The reward details screen's texts: the artist configuration's "loyalty_reward_details" section. */
@Serializable
data class LoyaltyRewardDetailsConfiguration(
    @SerialName("balance_label")
    val balanceLabel: String = "",
    @SerialName("points_label")
    val pointsLabel: String = "",
    @SerialName("claim_button")
    val claimButton: String = "",
    @SerialName("claimed_text")
    val claimedText: String = "",
)

interface GetLoyaltyRewardDetailsConfigurationUseCase {
    operator fun invoke(): LoyaltyRewardDetailsConfiguration
}
