package com.jalverel.helpontour.domain.configuration.loyalty.transactions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The transactions screen's texts: the artist configuration's "loyalty_transactions" section. */
@Serializable
data class LoyaltyTransactionsConfiguration(
    val title: String = "",
    @SerialName("balance_label")
    val balanceLabel: String = "",
    @SerialName("empty_text")
    val emptyText: String = "",
    @SerialName("more_button")
    val moreButton: String = "",
)

interface GetLoyaltyTransactionsConfigurationUseCase {
    operator fun invoke(): LoyaltyTransactionsConfiguration
}
