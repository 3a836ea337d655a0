package com.jalverel.helpontour.presentation.features.main.notificationsSettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.core.logging.HandleLoggingUseCase
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.configuration.notificationsSettings.GetNotificationsSettingsConfigUseCase
import com.jalverel.helpontour.domain.configuration.notificationsSettings.NotificationsSettingsConfig
import com.jalverel.helpontour.domain.notificationsSettings.GetNotificationsSettingsUseCase
import com.jalverel.helpontour.domain.notificationsSettings.NotificationSetting
import com.jalverel.helpontour.domain.notificationsSettings.UpdateNotificationsSettingsUseCase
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

data class NotificationsSettingsUiState(
    val config: NotificationsSettingsConfig,
    val settings: List<NotificationSetting> = emptyList(),
    val error: String? = null,
)

@HiltViewModel
class NotificationsSettingsViewModel @Inject constructor(
    getNotificationsSettingsConfigUseCase: GetNotificationsSettingsConfigUseCase,
    private val getNotificationsSettingsUseCase: GetNotificationsSettingsUseCase,
    private val updateNotificationsSettingsUseCase: UpdateNotificationsSettingsUseCase,
    private val navigator: Navigator,
    private val dispatcherProvider: DispatcherProvider,
    private val handleLoggingUseCase: HandleLoggingUseCase,
    private val handleApiServerBusyErrorUseCase: HandleApiServerBusyErrorUseCase,
    private val pendingActionRepository: PendingActionRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(
        NotificationsSettingsUiState(
            config = getNotificationsSettingsConfigUseCase(),
            settings = getNotificationsSettingsUseCase.cached().orEmpty(),
        ),
    )
    val state: StateFlow<NotificationsSettingsUiState> = _state

    init {
        call { getNotificationsSettingsUseCase() }
    }

    fun change(key: String, enabled: Boolean) {
        if (_state.value.settings.firstOrNull { it.key == key }?.enabled == enabled) return
        call { updateNotificationsSettingsUseCase(key, enabled) }
    }

    private fun call(block: suspend () -> List<NotificationSetting>) {
        viewModelScope.launch {
            try {
                val settings = withContext(dispatcherProvider.io) { block() }
                _state.update { it.copy(settings = settings, error = null) }
            } catch (t: Throwable) {
                onError(t)
            }
        }
    }

    private suspend fun onError(t: Throwable) {
        if (handleApiServerBusyErrorUseCase(t, Destination.NotificationsSettings)) return
        if (t is ApiError && t.isUnauthorized) {
            pendingActionRepository.save(Destination.NotificationsSettings)
            navigator.navigate(Destination.SignIn)
            return
        }
        handleLoggingUseCase.logError(t, "Notification settings failed")
        // The switches go back to what the server last said.
        _state.update { it.copy(settings = it.settings.toList(), error = t.message) }
    }
}
