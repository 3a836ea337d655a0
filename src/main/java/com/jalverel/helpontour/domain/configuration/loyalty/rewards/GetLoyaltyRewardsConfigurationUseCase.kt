package com.jalverel.helpontour.domain.configuration.loyalty.rewards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The rewards screen's texts: the artist configuration's "loyalty_rewards" section. */
@Serializable
data class LoyaltyRewardsConfiguration(
    val title: String = "",
    @SerialName("balance_label")
    val balanceLabel: String = "",
    @SerialName("empty_text")
    val emptyText: String = "",
    @SerialName("transactions_button")
    val transactionsButton: String = "",
)

interface GetLoyaltyRewardsConfigurationUseCase {
    operator fun invoke(): LoyaltyRewardsConfiguration
}
