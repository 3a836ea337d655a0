package com.jalverel.helpontour.presentation.features.main.loyalty.rewardDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import kotlinx.coroutines.launch

/** One reward (the id in the arguments): its cost, the balance and the claim button. */
class LoyaltyRewardDetailsFragment : HiltFragment() {
    private lateinit var viewModel: LoyaltyRewardDetailsViewModel

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectLoyaltyRewardDetailsFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_loyalty_reward_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[LoyaltyRewardDetailsViewModel::class.java]
        val title = view.findViewById<TextView>(R.id.loyalty_reward_title)
        val description = view.findViewById<TextView>(R.id.loyalty_reward_description)
        val points = view.findViewById<TextView>(R.id.loyalty_reward_points)
        val balance = view.findViewById<TextView>(R.id.loyalty_reward_balance)
        val message = view.findViewById<TextView>(R.id.loyalty_reward_message)
        val claim = view.findViewById<Button>(R.id.loyalty_reward_claim)
        claim.setOnClickListener { viewModel.claim() }
        if (viewModel.state.value.reward == null) viewModel.load(requireArguments().getLong(Navigator.ARG_ID))
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    title.text = state.reward?.title.orEmpty()
                    description.text = state.reward?.description.orEmpty()
                    points.text = state.configuration.pointsLabel.let { label -> if (label.isEmpty()) state.pointsText else "$label ${state.pointsText}" }
                    balance.text = state.balanceText
                    message.text = state.message.orEmpty()
                    claim.text = state.configuration.claimButton.ifEmpty { getString(R.string.loyalty_claim_button) }
                    claim.isEnabled = state.reward != null && !state.claiming && !state.claimed
                }
            }
        }
    }
}
