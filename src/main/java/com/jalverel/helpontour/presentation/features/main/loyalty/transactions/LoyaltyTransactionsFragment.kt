/*
 * Shows the loyalty point balance and the list of point transactions for one
 * LoyaltyTransactionsViewModel scoped to this fragment. The block passed to render sets every view
 * from a single LoyaltyTransactionsState. The button asks the ViewModel for the next page, and its
 * visibility and enabled state follow nextPage and loading.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.transactions

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.presentation.features.main.loyalty.LoyaltyScreen

/** The balance and the point transactions, a page at a time. */
class LoyaltyTransactionsFragment : LoyaltyScreen() {
    override fun inject(component: App_HiltComponents.FragmentC) = component.injectLoyaltyTransactionsFragment(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this)[LoyaltyTransactionsViewModel::class.java]
        button.setOnClickListener { viewModel.loadMore() }
        render(viewModel.state) { state ->
            val configuration = state.configuration
            title.text = configuration.title
            // The balance is null until the first load succeeds, so the balance text stays cleared
            // before then and after a failed first load.
            balance.text = state.balance?.let { "${configuration.balanceLabel} ${getString(R.string.loyalty_points, it)}" }
            val empty = !state.loading && state.transactions.isEmpty()
            // A failure whose message is null leaves error empty. With no rows, the screen then
            // falls back to the empty text instead of an error.
            message.text = state.error.ifEmpty { if (empty) configuration.emptyText else "" }
            showRows(state.transactions.map { getString(R.string.loyalty_transaction_line, it.description, it.points, it.createdAt) })
            button.text = configuration.moreButton
            button.isVisible = state.nextPage != null
            button.isEnabled = !state.loading
        }
    }
}
