package com.jalverel.helpontour.presentation.features.main.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.configuration.notificationCenter.GetNotificationCenterConfigUseCase
import com.jalverel.helpontour.domain.configuration.notificationCenter.NotificationCenterConfig
import com.jalverel.helpontour.domain.notification.AppNotification
import com.jalverel.helpontour.domain.notification.GetMoreNotificationsUseCase
import com.jalverel.helpontour.domain.notification.GetNotificationsStateFlowUseCase
import com.jalverel.helpontour.domain.notification.GetNotificationsUseCase
import com.jalverel.helpontour.domain.notification.NotificationsState
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

data class NotificationCenterUiState(
    val config: NotificationCenterConfig,
    val notifications: NotificationsState = NotificationsState(),
    val loading: Boolean = false,
    val error: String? = null,
)

@HiltViewModel
class NotificationCenterViewModel @Inject constructor(
    getNotificationCenterConfigUseCase: GetNotificationCenterConfigUseCase,
    getNotificationsStateFlowUseCase: GetNotificationsStateFlowUseCase,
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val getMoreNotificationsUseCase: GetMoreNotificationsUseCase,
    private val navigator: Navigator,
    private val cancelableMainScope: CancelableMainScope,
    private val dispatcherProvider: DispatcherProvider,
    private val handleLoggingUseCase: HandleLoggingUseCase,
    private val handleApiServerBusyErrorUseCase: HandleApiServerBusyErrorUseCase,
    private val pendingActionRepository: PendingActionRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(NotificationCenterUiState(getNotificationCenterConfigUseCase()))
    val state: StateFlow<NotificationCenterUiState> = _state

    init {
        // The repository's list (first page, more pages, read marks) is mirrored into the screen state.
        cancelableMainScope.launch {
            getNotificationsStateFlowUseCase().collect { list -> _state.update { it.copy(notifications = list) } }
        }
        refresh()
    }

    fun refresh() = load { getNotificationsUseCase() }

    fun loadMore() = load { getMoreNotificationsUseCase() }

    /** Opens the notification's target screen (marking it read). */
    fun open(notification: AppNotification) {
        viewModelScope.launch {
            try {
                val destination = withContext(dispatcherProvider.io) { getNotificationsUseCase.open(notification) }
                destination?.let { navigator.navigate(it) }
            } catch (t: Throwable) {
                onError(t)
            }
        }
    }

    private fun load(block: suspend () -> NotificationsState) {
        if (_state.value.loading) return
        _state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) { block() }
            } catch (t: Throwable) {
                onError(t)
            } finally {
                _state.update { it.copy(loading = false) }
            }
        }
    }

    private suspend fun onError(t: Throwable) {
        if (handleApiServerBusyErrorUseCase(t, Destination.NotificationCenter)) return
        if (t is ApiError && t.isUnauthorized) {
            pendingActionRepository.save(Destination.NotificationCenter)
            navigator.navigate(Destination.SignIn)
            return
        }
        handleLoggingUseCase.logError(t, "Notifications failed")
        _state.update { it.copy(error = t.message) }
    }

    override fun onCleared() {
        cancelableMainScope.cancel()
    }
}
