/*
 * Builds the reward details state from a configuration read once at construction. load pulls the
 * reward and the balance synchronously from claimRewardUseCase and resets the state. claim runs on
 * IO and turns each ClaimResult, or a failure, into new balance text, a claimed flag and a
 * message.
 */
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
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class LoyaltyRewardDetailsState(
    val configuration: LoyaltyRewardDetailsConfiguration,
    val reward: LoyaltyReward? = null,
    val pointsText: String = "",
    val balanceText: String = "",
    val claiming: Boolean = false,
    val claimed: Boolean = false,
    val message: String = "",
)

class LoyaltyRewardDetailsViewModel(
    getLoyaltyRewardDetailsConfigurationUseCase: GetLoyaltyRewardDetailsConfigurationUseCase,
    private val claimRewardUseCase: ClaimRewardUseCase,
    private val resourcesProvider: ResourcesProvider,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    /**
     * The configuration is read once, in the constructor, and reused for every state, including
     * the reset done by load.
     */
    private val configuration = getLoyaltyRewardDetailsConfigurationUseCase()
    private val _state = MutableStateFlow(LoyaltyRewardDetailsState(configuration))
    /**
     * Exposes state read-only, so only this class changes it.
     */
    val state = _state.asStateFlow()

    /** Shows reward [rewardId] as the rewards list loaded it (none when it wasn't there). */
    fun load(rewardId: Long) {
        val reward = claimRewardUseCase.reward(rewardId)
        // Replaces the whole state, which resets claiming, claimed and message to their defaults.
        _state.value = LoyaltyRewardDetailsState(
            configuration,
            reward = reward,
            pointsText = reward?.let { points(it.points) }.orEmpty(),
            balanceText = claimRewardUseCase.balance()?.let(::balanceText).orEmpty(),
        )
    }

    fun claim() {
        // Without a loaded reward, a claim does nothing.
        val reward = _state.value.reward ?: return
        // claiming is set before the launch, so the button disables at once. Any earlier message
        // is cleared.
        _state.update { it.copy(claiming = true, message = "") }
        viewModelScope.launch {
            runCatching { withContext(dispatcherProvider.io) { claimRewardUseCase(reward) } }
                .onSuccess { result ->
                    _state.update {
                        // Claimed sets claimed, which keeps the button disabled. NotEnoughPoints
                        // leaves claimed false, so the button enables again, and shows the needed
                        // points next to the new balance.
                        when (result) {
                            is ClaimResult.Claimed ->
                                it.copy(claiming = false, claimed = true, balanceText = balanceText(result.balance), message = configuration.claimedText)
                            is ClaimResult.NotEnoughPoints -> it.copy(
                                claiming = false,
                                balanceText = balanceText(result.balance),
                                message = resourcesProvider.getString(R.string.loyalty_not_enough_points, result.needed, result.balance),
                            )
                        }
                    }
                }
                .onFailure { e -> _state.update { it.copy(claiming = false, message = e.message.orEmpty()) } }
        }
    }

    private fun points(points: Int) = resourcesProvider.getString(R.string.loyalty_points, points)

    /**
     * Produces the configured label, a space, then the points formatted with loyalty_points.
     */
    private fun balanceText(balance: Int) = "${configuration.balanceLabel} ${points(balance)}"
}
