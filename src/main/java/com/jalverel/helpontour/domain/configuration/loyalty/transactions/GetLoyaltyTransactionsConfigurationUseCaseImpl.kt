/*
 * Supplies the loyalty transactions screen's labels from the artist configuration, with English
 * defaults.
 */
package com.jalverel.helpontour.domain.configuration.loyalty.transactions

import com.jalverel.helpontour.domain.configuration.ConfigurationRepository
import com.jalverel.helpontour.domain.configuration.artistSection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The artist configuration's "loyalty_transactions" section. */
@Serializable
data class LoyaltyTransactionsConfiguration(
    val title: String = "Transactions",
    @SerialName("balance_label") val balanceLabel: String = "Your balance:",
    @SerialName("empty_text") val emptyText: String = "No transactions yet",
    @SerialName("more_button") val moreButton: String = "More",
)

interface GetLoyaltyTransactionsConfigurationUseCase {
    operator fun invoke(): LoyaltyTransactionsConfiguration
}

class GetLoyaltyTransactionsConfigurationUseCaseImpl(private val configurationRepository: ConfigurationRepository) :
    GetLoyaltyTransactionsConfigurationUseCase {
    /**
     * The keys are title, balance_label, empty_text and more_button. An absent key keeps its
     * default. If the section is absent or fails to decode, every field takes its default, so
     * labels are non-empty unless the server sends empty strings.
     */
    override fun invoke() = configurationRepository.artistSection<LoyaltyTransactionsConfiguration>("loyalty_transactions") ?: LoyaltyTransactionsConfiguration()
}
