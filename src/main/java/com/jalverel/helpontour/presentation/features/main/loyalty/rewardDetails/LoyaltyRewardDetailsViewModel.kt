package com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.ResourcesProvider
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails.GetLoyaltyRewardDetailsConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.loyalty.rewardDetails.LoyaltyRewardDetailsConfiguration
import com.jalverel.helpontour.domain.loyalty.LoyaltyReward
import com.jalverel.helpontour.domain.loyalty.rewards.ClaimResult
import com.jalverel.helpontour.domain.loyalty.rewards.ClaimRewardUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class LoyaltyRewardDetailsState(
    val configuration: LoyaltyRewardDetailsConfiguration = LoyaltyRewardDetailsConfiguration(),
    val reward: LoyaltyReward? = null,
    val pointsText: String = "",
    val balanceText: String = "",
    val claiming: Boolean = false,
    val claimed: Boolean = false,
    val message: String? = null,
)

class LoyaltyRewardDetailsViewModel(
    private val getLoyaltyRewardDetailsConfigurationUseCase: GetLoyaltyRewardDetailsConfigurationUseCase,
    private val claimRewardUseCase: ClaimRewardUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    private val _state = MutableStateFlow(LoyaltyRewardDetailsState(configuration = getLoyaltyRewardDetailsConfigurationUseCase()))
    val state: StateFlow<LoyaltyRewardDetailsState> = _state.asStateFlow()

    /** Shows reward [rewardId] as the rewards list loaded it. */
    fun load(rewardId: Long) {
        val reward = claimRewardUseCase.reward(rewardId)
        _state.update {
            it.copy(
                reward = reward,
                pointsText = reward?.let { r -> resourcesProvider.getString(R.string.loyalty_points, r.points) }.orEmpty(),
                balanceText = claimRewardUseCase.balance()?.let(::balanceText).orEmpty(),
                message = if (reward == null) resourcesProvider.getString(R.string.loyalty_reward_not_found) else null,
            )
        }
    }

    fun claim() {
        val reward = _state.value.reward ?: return
        if (_state.value.claiming) return
        _state.update { it.copy(claiming = true, message = null) }
        viewModelScope.launch {
            runCatching { withContext(dispatcherProvider.io) { claimRewardUseCase(reward) } }
                .onSuccess { result ->
                    _state.update {
                        when (result) {
                            is ClaimResult.Claimed -> it.copy(
                                claiming = false,
                                claimed = true,
                                balanceText = balanceText(result.balance),
                                message = it.configuration.claimedText.ifEmpty { resourcesProvider.getString(R.string.loyalty_reward_claimed) },
                            )
                            is ClaimResult.NotEnoughPoints -> it.copy(
                                claiming = false,
                                balanceText = balanceText(result.balance),
                                message = resourcesProvider.getString(R.string.loyalty_not_enough_points, result.needed, result.balance),
                            )
                        }
                    }
                }
                .onFailure { error ->
                    _state.update { it.copy(claiming = false, message = error.message ?: resourcesProvider.getString(R.string.loyalty_claim_failed)) }
                }
        }
    }

    private fun balanceText(balance: Int): String {
        val label = _state.value.configuration.balanceLabel.ifEmpty { resourcesProvider.getString(R.string.loyalty_balance) }
        return "$label ${resourcesProvider.getString(R.string.loyalty_points, balance)}"
    }
}
