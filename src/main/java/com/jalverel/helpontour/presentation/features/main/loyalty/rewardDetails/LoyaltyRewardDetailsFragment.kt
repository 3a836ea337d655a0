/*
 * Reads the reward id from the arguments, asks the view model to load that reward once, and draws
 * its state into the shared loyalty layout. The button claims the reward.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.presentation.features.main.loyalty.LoyaltyScreen
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator

/** One reward (the id in the arguments): what it is, its cost, the balance and the claim button. */
class LoyaltyRewardDetailsFragment : LoyaltyScreen() {
    override fun inject(component: App_HiltComponents.FragmentC) = component.injectLoyaltyRewardDetailsFragment(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this)[LoyaltyRewardDetailsViewModel::class.java]
        // Loads only when no reward is in state yet. A view model that survives view recreation
        // therefore keeps its claim progress. A missing id argument reads as 0.
        if (viewModel.state.value.reward == null) viewModel.load(requireArguments().getLong(Navigator.ARG_ID))
        button.setOnClickListener { viewModel.claim() }
        render(viewModel.state) { state ->
            title.text = state.reward?.title
            // A missing description is left out. pointsText is never null, so its row is always
            // added, even when it is empty.
            showRows(listOfNotNull(state.reward?.description, state.pointsText))
            balance.text = state.balanceText
            message.text = state.message
            button.text = state.configuration.claimButton
            // The button is disabled when there is no reward, while a claim is running and after a
            // successful claim, which prevents a second claim.
            button.isEnabled = state.reward != null && !state.claiming && !state.claimed
        }
    }
}
