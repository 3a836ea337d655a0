package com.jalverel.helpontour.presentation.features.main.loyalty.transactions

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

/** The balance and the point transactions, a page at a time. */
class LoyaltyTransactionsFragment : HiltFragment() {
    private lateinit var viewModel: LoyaltyTransactionsViewModel

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectLoyaltyTransactionsFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_loyalty_transactions, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[LoyaltyTransactionsViewModel::class.java]
        val title = view.findViewById<TextView>(R.id.loyalty_transactions_title)
        val balance = view.findViewById<TextView>(R.id.loyalty_transactions_balance)
        val message = view.findViewById<TextView>(R.id.loyalty_transactions_message)
        val list = view.findViewById<LinearLayout>(R.id.loyalty_transactions_list)
        val more = view.findViewById<Button>(R.id.loyalty_transactions_more)
        more.setOnClickListener { viewModel.loadMore() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    val configuration = state.configuration
                    title.text = configuration.title.ifEmpty { getString(R.string.loyalty_transactions_title) }
                    balance.text = state.balance?.let {
                        configuration.balanceLabel.ifEmpty { getString(R.string.loyalty_balance) } + " " + getString(R.string.loyalty_points, it)
                    }.orEmpty()
                    message.text = when {
                        state.error != null -> state.error
                        !state.loading && state.transactions.isEmpty() ->
                            configuration.emptyText.ifEmpty { getString(R.string.loyalty_transactions_empty) }
                        else -> ""
                    }
                    list.removeAllViews()
                    state.transactions.forEach { transaction ->
                        list.addView(TextView(requireContext()).apply {
                            text = getString(R.string.loyalty_transaction_line, transaction.description, transaction.points, transaction.createdAt)
                        })
                    }
                    more.text = configuration.moreButton.ifEmpty { getString(R.string.loyalty_transactions_more) }
                    more.visibility = if (state.nextPage != null) View.VISIBLE else View.GONE
                    more.isEnabled = !state.loading
                }
            }
        }
    }
}
