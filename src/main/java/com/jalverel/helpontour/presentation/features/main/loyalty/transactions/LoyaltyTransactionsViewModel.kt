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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class LoyaltyTransactionsState(
    val configuration: LoyaltyTransactionsConfiguration = LoyaltyTransactionsConfiguration(),
    val loading: Boolean = true,
    val balance: Int? = null,
    val transactions: List<LoyaltyTransaction> = emptyList(),
    /** The page to load next; null once the last page is in. */
    val nextPage: Int? = null,
    val error: String? = null,
)

class LoyaltyTransactionsViewModel(
    private val getLoyaltyTransactionsConfigurationUseCase: GetLoyaltyTransactionsConfigurationUseCase,
    private val getLoyaltyTransactionsAndBalanceUseCase: GetLoyaltyTransactionsAndBalanceUseCase,
    private val getLoyaltyTransactionsNextPageUseCase: GetLoyaltyTransactionsNextPageUseCase,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    private val _state = MutableStateFlow(LoyaltyTransactionsState(configuration = getLoyaltyTransactionsConfigurationUseCase()))
    val state: StateFlow<LoyaltyTransactionsState> = _state.asStateFlow()

    init {
        viewModelScope.launch {
            runCatching { withContext(dispatcherProvider.io) { getLoyaltyTransactionsAndBalanceUseCase() } }
                .onSuccess { result ->
                    _state.update {
                        it.copy(loading = false, balance = result.balance, transactions = result.firstPage.transactions, nextPage = result.firstPage.nextPage)
                    }
                }
                .onFailure { error -> _state.update { it.copy(loading = false, error = error.message) } }
        }
    }

    /** Appends the next page, if there is one and none is loading. */
    fun loadMore() {
        val page = _state.value.nextPage ?: return
        if (_state.value.loading) return
        _state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            runCatching { withContext(dispatcherProvider.io) { getLoyaltyTransactionsNextPageUseCase(page) } }
                .onSuccess { next ->
                    _state.update { it.copy(loading = false, transactions = it.transactions + next.transactions, nextPage = next.nextPage) }
                }
                .onFailure { error -> _state.update { it.copy(loading = false, error = error.message) } }
        }
    }
}
