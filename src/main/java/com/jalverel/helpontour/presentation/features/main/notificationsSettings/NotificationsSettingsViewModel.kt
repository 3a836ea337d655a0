/*
 * Holds the notification settings and keeps them in step with the server. The first state shows
 * the cached list, or an empty one, and init then fetches a fresh list. The fetch and every toggle
 * both go through call, which runs the request on the io dispatcher and replaces the settings with
 * whatever list the request returns.
 */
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

data class NotificationsSettingsUiState(
    val config: NotificationsSettingsConfig,
    val settings: List<NotificationSetting>,
    val error: String? = null,
)

class NotificationsSettingsViewModel(
    getNotificationsSettingsConfigUseCase: GetNotificationsSettingsConfigUseCase,
    private val getNotificationsSettingsUseCase: GetNotificationsSettingsUseCase,
    private val updateNotificationsSettingsUseCase: UpdateNotificationsSettingsUseCase,
    private val navigator: Navigator,
    private val dispatcherProvider: DispatcherProvider,
    private val handleLoggingUseCase: HandleLoggingUseCase,
    private val handleApiServerBusyErrorUseCase: HandleApiServerBusyErrorUseCase,
    private val pendingActionRepository: PendingActionRepository,
) : ViewModel() {
    /**
     * This property is declared before init, so it is built first and the screen can show the
     * cached settings at once rather than waiting for the fetch.
     */
    val state = MutableStateFlow(
        NotificationsSettingsUiState(getNotificationsSettingsConfigUseCase(), getNotificationsSettingsUseCase.cached().orEmpty()),
    )

    init {
        call { getNotificationsSettingsUseCase() }
    }

    fun change(key: String, enabled: Boolean) {
        // An update is sent only when a setting with this key exists and its enabled value
        // differs. For example, turning on a switch that is already on sends nothing, and an
        // unknown key is ignored.
        if (state.value.settings.any { it.key == key && it.enabled != enabled }) call { updateNotificationsSettingsUseCase(key, enabled) }
    }

    private fun call(block: suspend () -> List<NotificationSetting>) = viewModelScope.launch {
        try {
            // The list the block returns becomes the new settings, and any earlier error is
            // cleared.
            val settings = withContext(dispatcherProvider.io) { block() }
            state.update { it.copy(settings = settings, error = null) }
        } catch (t: Throwable) {
            // If the server-busy handler takes the failure, nothing more happens and the state
            // keeps its previous error.
            if (handleApiServerBusyErrorUseCase(t, Destination.NotificationsSettings)) return@launch
            // An unauthorized failure saves this screen as the pending action and opens sign-in,
            // so the user can be brought back here after signing in.
            if (t is ApiError && t.isUnauthorized) {
                pendingActionRepository.save(Destination.NotificationsSettings)
                return@launch navigator.navigate(Destination.SignIn)
            }
            handleLoggingUseCase.logError(t, "Notification settings failed")
            // Any other failure keeps the current settings and shows the message; when the message
            // is null, the fragment falls back to the config description.
            state.update { it.copy(error = t.message) }
        }
    }
}
