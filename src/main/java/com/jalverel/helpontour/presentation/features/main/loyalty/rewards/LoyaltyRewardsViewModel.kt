/*
 * Loads the rewards and the balance on IO. Success replaces the state with the formatted balance,
 * the list and, when the list is empty, the empty text. A failure only sets the message and keeps
 * whatever was already shown. Rows and navigation targets are built from the same configuration
 * and loyalty_points format.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.domain.configuration.loyalty.rewards.GetLoyaltyRewardsConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.loyalty.rewards.LoyaltyRewardsConfiguration
import com.jalverel.helpontour.domain.loyalty.LoyaltyReward
import com.jalverel.helpontour.domain.loyalty.rewards.GetLoyaltyRewardsAndBalanceUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class LoyaltyRewardsState(
    val configuration: LoyaltyRewardsConfiguration,
    val balanceText: String = "",
    val rewards: List<LoyaltyReward> = emptyList(),
    val message: String = "",
)

class LoyaltyRewardsViewModel(
    getLoyaltyRewardsConfigurationUseCase: GetLoyaltyRewardsConfigurationUseCase,
    private val getLoyaltyRewardsAndBalanceUseCase: GetLoyaltyRewardsAndBalanceUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val navigator: Navigator,
) : ViewModel() {
    /**
     * The configuration is read once, at construction, and each successful load reuses it.
     */
    private val configuration = getLoyaltyRewardsConfigurationUseCase()
    private val _state = MutableStateFlow(LoyaltyRewardsState(configuration))
    val state = _state.asStateFlow()

    /** Each time the screen shows. */
    fun load() {
        viewModelScope.launch {
            runCatching { withContext(dispatcherProvider.io) { getLoyaltyRewardsAndBalanceUseCase() } }
                .onSuccess { (rewards, balance) ->
                    val empty = if (rewards.isEmpty()) configuration.emptyText else ""
                    // Replacing the whole state also clears any earlier failure message.
                    _state.value = LoyaltyRewardsState(configuration, "${configuration.balanceLabel} ${points(balance)}", rewards, empty)
                }
                .onFailure { e -> _state.update { it.copy(message = e.message.orEmpty()) } }
        }
    }

    /**
     * Example: a reward titled Mug gives "Mug · " followed by its points formatted with
     * loyalty_points.
     */
    fun rewardText(reward: LoyaltyReward) = "${reward.title} · ${points(reward.points)}"

    /**
     * Only the reward's id is passed to the details screen.
     */
    fun openReward(reward: LoyaltyReward) = navigator.navigate(Destination.LoyaltyRewardDetails(reward.id))

    fun openTransactions() = navigator.navigate(Destination.LoyaltyTransactions)

    private fun points(points: Int) = resourcesProvider.getString(R.string.loyalty_points, points)
}
