/*
 * Shows the balance and the rewards. Tapping a reward opens its details, and the button opens the
 * transactions.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.rewards

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.presentation.features.main.loyalty.LoyaltyScreen

/** The balance and the rewards; a reward opens its details. */
class LoyaltyRewardsFragment : LoyaltyScreen() {
    override fun inject(component: App_HiltComponents.FragmentC) = component.injectLoyaltyRewardsFragment(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this)[LoyaltyRewardsViewModel::class.java]
        button.setOnClickListener { viewModel.openTransactions() }
        // Runs on every view creation, so returning to this screen reloads the rewards and the
        // balance.
        viewModel.load()
        render(viewModel.state) { state ->
            title.text = state.configuration.title
            button.text = state.configuration.transactionsButton
            balance.text = state.balanceText
            message.text = state.message
            // The tapped index is looked up in the same emission's rewards that produced the rows,
            // so the two always line up.
            showRows(state.rewards.map(viewModel::rewardText)) { viewModel.openReward(state.rewards[it]) }
        }
    }
}
