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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class LoyaltyRewardsState(
    val configuration: LoyaltyRewardsConfiguration = LoyaltyRewardsConfiguration(),
    val loading: Boolean = true,
    val balanceText: String = "",
    val rewards: List<LoyaltyReward> = emptyList(),
    val error: String? = null,
)

class LoyaltyRewardsViewModel(
    private val getLoyaltyRewardsConfigurationUseCase: GetLoyaltyRewardsConfigurationUseCase,
    private val getLoyaltyRewardsAndBalanceUseCase: GetLoyaltyRewardsAndBalanceUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val navigator: Navigator,
) : ViewModel() {
    private val _state = MutableStateFlow(LoyaltyRewardsState(configuration = getLoyaltyRewardsConfigurationUseCase()))
    val state: StateFlow<LoyaltyRewardsState> = _state.asStateFlow()

    /** Loads (again) the rewards and the balance, e.g. each time the screen shows. */
    fun load() {
        _state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            runCatching { withContext(dispatcherProvider.io) { getLoyaltyRewardsAndBalanceUseCase() } }
                .onSuccess { result ->
                    _state.update { it.copy(loading = false, rewards = result.rewards, balanceText = balanceText(result.balance)) }
                }
                .onFailure { error ->
                    _state.update { it.copy(loading = false, error = error.message ?: resourcesProvider.getString(R.string.loyalty_load_failed)) }
                }
        }
    }

    fun pointsText(reward: LoyaltyReward): String = resourcesProvider.getString(R.string.loyalty_points, reward.points)

    fun openReward(reward: LoyaltyReward) = navigator.navigate(Destination.LoyaltyRewardDetails(reward.id))

    fun openTransactions() = navigator.navigate(Destination.LoyaltyTransactions)

    private fun balanceText(balance: Int): String {
        val label = _state.value.configuration.balanceLabel.ifEmpty { resourcesProvider.getString(R.string.loyalty_balance) }
        return "$label ${resourcesProvider.getString(R.string.loyalty_points, balance)}"
    }
}
