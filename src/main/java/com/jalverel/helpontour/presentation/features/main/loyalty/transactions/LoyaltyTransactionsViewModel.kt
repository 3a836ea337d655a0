/*
 * Holds the loyalty transactions screen state and fills it from use cases on the IO dispatcher.
 * The constructor reads the configuration synchronously, and init starts fetching the first page
 * together with the balance. loadMore appends later pages. Both go through load, which flags
 * loading, clears the error, runs a state transform off the main thread and then publishes either
 * its result or the failure message.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty.transactions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.domain.configuration.loyalty.transactions.GetLoyaltyTransactionsConfigurationUseCase
import com.jalverel.helpontour.domain.configuration.loyalty.transactions.LoyaltyTransactionsConfiguration
import com.jalverel.helpontour.domain.loyalty.LoyaltyTransaction
import com.jalverel.helpontour.domain.loyalty.transactions.GetLoyaltyTransactionsAndBalanceUseCase
import com.jalverel.helpontour.domain.loyalty.transactions.GetLoyaltyTransactionsNextPageUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts with loading = true, so the screen is already in its loading state before init's request
 * finishes. A null nextPage means there is no further page.
 */
data class LoyaltyTransactionsState(
    val configuration: LoyaltyTransactionsConfiguration,
    val loading: Boolean = true,
    val balance: Int? = null,
    val transactions: List<LoyaltyTransaction> = emptyList(),
    val nextPage: Int? = null,
    val error: String = "",
)

class LoyaltyTransactionsViewModel(
    getLoyaltyTransactionsConfigurationUseCase: GetLoyaltyTransactionsConfigurationUseCase,
    private val getLoyaltyTransactionsAndBalanceUseCase: GetLoyaltyTransactionsAndBalanceUseCase,
    private val getLoyaltyTransactionsNextPageUseCase: GetLoyaltyTransactionsNextPageUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    private val _state = MutableStateFlow(LoyaltyTransactionsState(getLoyaltyTransactionsConfigurationUseCase()))
    val state = _state.asStateFlow()

    init {
        load { getLoyaltyTransactionsAndBalanceUseCase().let { (page, balance) -> it.copy(balance = balance, transactions = page.transactions, nextPage = page.nextPage) } }
    }

    fun loadMore() {
        // Both guards return silently: there is no next page, or a request is already running.
        // Example: the first page gave 20 rows and nextPage 2. This call fetches page 2, and if it
        // brings 15 rows and no next page, the list holds 35 and the button hides.
        val page = _state.value.nextPage ?: return
        if (_state.value.loading) return
        load { getLoyaltyTransactionsNextPageUseCase(page).let { next -> it.copy(transactions = it.transactions + next.transactions, nextPage = next.nextPage) } }
    }

    private fun load(next: suspend (LoyaltyTransactionsState) -> LoyaltyTransactionsState) {
        _state.update { it.copy(loading = true, error = "") }
        viewModelScope.launch {
            // The snapshot is taken after loading was set, so the transform copies a state that
            // still says loading. Success replaces the whole state with the transform's result.
            // Failure only clears loading and sets the error, keeping the rows already shown.
            val current = _state.value
            runCatching { withContext(dispatcherProvider.io) { next(current) } }
                .onSuccess { _state.value = it.copy(loading = false) }
                .onFailure { e -> _state.update { it.copy(loading = false, error = e.message.orEmpty()) } }
        }
    }
}
