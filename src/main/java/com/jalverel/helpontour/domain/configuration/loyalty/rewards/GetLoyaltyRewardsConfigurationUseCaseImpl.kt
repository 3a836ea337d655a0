/*
 * Supplies the loyalty rewards screen's labels from the artist configuration, with English
 * defaults.
 */
package com.jalverel.helpontour.domain.configuration.loyalty.rewards

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The artist configuration's "loyalty_rewards" section. */
@Serializable
data class LoyaltyRewardsConfiguration(
    val title: String = "Rewards",
    @SerialName("balance_label") val balanceLabel: String = "Your balance:",
    @SerialName("empty_text") val emptyText: String = "No rewards yet",
    @SerialName("transactions_button") val transactionsButton: String = "Transactions",
)

interface GetLoyaltyRewardsConfigurationUseCase {
    operator fun invoke(): LoyaltyRewardsConfiguration
}

class GetLoyaltyRewardsConfigurationUseCaseImpl(private val configurationRepository: ConfigurationRepository) :
    GetLoyaltyRewardsConfigurationUseCase {
    /**
     * title is read under its own name, while the other keys use snake_case serial names. Missing
     * keys keep their defaults, and an undecodable section gives a fully default
     * LoyaltyRewardsConfiguration.
     */
    override fun invoke() = configurationRepository.artistSection<LoyaltyRewardsConfiguration>("loyalty_rewards") ?: LoyaltyRewardsConfiguration()
}
