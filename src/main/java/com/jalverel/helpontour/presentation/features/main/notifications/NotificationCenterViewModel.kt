/*
 * Drives the notification center. Its list comes from a shared notifications flow, while its own
 * calls only trigger fetching the first page, fetching further pages or opening a notification.
 * load keeps one fetch running at a time and tracks loading and error in
 * NotificationCenterUiState. Every call runs through one handler: server-busy failures go to their
 * own handling, unauthorized ones go to sign-in with this screen saved, and any other error is
 * logged and shown.
 */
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class NotificationCenterUiState(
    val config: NotificationCenterConfig,
    val notifications: NotificationsState = NotificationsState(),
    val loading: Boolean = false,
    val error: String? = null,
)

class NotificationCenterViewModel(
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
    val state = MutableStateFlow(NotificationCenterUiState(getNotificationCenterConfigUseCase()))

    init {
        // The list is collected in cancelableMainScope, not viewModelScope, so onCleared must
        // cancel it. This collection is the only path by which notifications reach the state.
        cancelableMainScope.launch {
            getNotificationsStateFlowUseCase().collect { list -> state.update { it.copy(notifications = list) } }
        }
        load { getNotificationsUseCase() }
    }

    fun loadMore() = load { getMoreNotificationsUseCase() }

    /** Opens what the notification is about (and marks it read). */
    fun open(notification: AppNotification) = call {
        // The lookup runs on the IO dispatcher and may return null, in which case nothing opens.
        // Navigation then happens back on the main thread in viewModelScope.
        withContext(dispatcherProvider.io) { getNotificationsUseCase.open(notification) }?.let { navigator.navigate(it) }
    }

    private fun load(block: suspend () -> NotificationsState) {
        // Drops a request while another runs, so tapping more during the first page's fetch does
        // nothing. The flag is reset only on success below, or by call on failure.
        if (state.value.loading) return
        state.update { it.copy(loading = true, error = null) }
        call {
            // The NotificationsState the block returns is not stored; the fetched notifications
            // arrive through the flow collected in init.
            withContext(dispatcherProvider.io) { block() }
            state.update { it.copy(loading = false) }
        }
    }

    private fun call(block: suspend () -> Unit) = viewModelScope.launch {
        try {
            block()
        } catch (t: Throwable) {
            // loading is reset first on every failure, so a later load or loadMore is not blocked
            // by the guard.
            state.update { it.copy(loading = false) }
            // When the server-busy handler takes the error, it returns true and nothing else
            // happens. NotificationCenter is the destination passed to it.
            if (handleApiServerBusyErrorUseCase(t, Destination.NotificationCenter)) return@launch
            if (t is ApiError && t.isUnauthorized) {
                // NotificationCenter is saved with PendingActionRepository before navigating to
                // SignIn, which Navigator opens in LoginActivity in a new, cleared task.
                pendingActionRepository.save(Destination.NotificationCenter)
                return@launch navigator.navigate(Destination.SignIn)
            }
            handleLoggingUseCase.logError(t, "Notifications failed")
            // A null message leaves error null, so the fragment shows the empty text instead when
            // the list is empty.
            state.update { it.copy(error = t.message) }
        }
    }

    /**
     * Ends the flow collection started in init, which viewModelScope would not cancel.
     */
    override fun onCleared() = cancelableMainScope.cancel()
}
