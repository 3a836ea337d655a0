package com.jalverel.helpontour.presentation.features.main.loyalty.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import kotlinx.coroutines.launch

/** The loyalty balance and the rewards; a reward opens its details. */
class LoyaltyRewardsFragment : HiltFragment() {
    private lateinit var viewModel: LoyaltyRewardsViewModel

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectLoyaltyRewardsFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_loyalty_rewards, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[LoyaltyRewardsViewModel::class.java]
        val title = view.findViewById<TextView>(R.id.loyalty_rewards_title)
        val balance = view.findViewById<TextView>(R.id.loyalty_rewards_balance)
        val message = view.findViewById<TextView>(R.id.loyalty_rewards_message)
        val list = view.findViewById<LinearLayout>(R.id.loyalty_rewards_list)
        val transactions = view.findViewById<Button>(R.id.loyalty_rewards_transactions)
        transactions.setOnClickListener { viewModel.openTransactions() }
        viewModel.load()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    title.text = state.configuration.title.ifEmpty { getString(R.string.loyalty_rewards_title) }
                    transactions.text = state.configuration.transactionsButton.ifEmpty { getString(R.string.loyalty_transactions_button) }
                    balance.text = state.balanceText
                    message.text = when {
                        state.error != null -> state.error
                        !state.loading && state.rewards.isEmpty() ->
                            state.configuration.emptyText.ifEmpty { getString(R.string.loyalty_rewards_empty) }
                        else -> ""
                    }
                    list.removeAllViews()
                    state.rewards.forEach { reward ->
                        list.addView(Button(requireContext()).apply {
                            text = "${reward.title} · ${viewModel.pointsText(reward)}"
                            setOnClickListener { viewModel.openReward(reward) }
                        })
                    }
                }
            }
        }
    }
}
