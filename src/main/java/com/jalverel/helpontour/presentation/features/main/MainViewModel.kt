package com.jalverel.helpontour.presentation.features.main

import android.Manifest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.pushNotifications.DeletePushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.pushNotifications.HandlePostPushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.features.main.audioPlayer.serviceActions.AudioPlayerServiceActionsHandlerUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main shell's work beside the screens: while signed in, the push token and the live
 * connection; the destination a link or a signed-out request asked for; sign-out's clean-up.
 */
class MainViewModel(
    private val pendingActionRepository: PendingActionRepository,
    private val isUserSignedIn: Boolean,
    private val isPermissionGrantedUseCase: IsPermissionGrantedUseCase,
    private val localPreferencesDataSource: LocalPreferencesDataSource,
    private val actionCableManager: ActionCableManager,
    private val handlePostPushNotificationsTokenUseCase: HandlePostPushNotificationsTokenUseCase,
    private val deletePushNotificationsTokenUseCase: DeletePushNotificationsTokenUseCase,
    private val cancelableMainScope: CancelableMainScope,
    private val dispatcherProvider: DispatcherProvider,
    private val audioPlayerServiceActionsHandlerUseCase: AudioPlayerServiceActionsHandlerUseCase,
    private val navigator: Navigator,
) : ViewModel() {
    /** True while the notification permission should be asked for. */
    private val _askNotificationPermission = MutableStateFlow(false)
    val askNotificationPermission: StateFlow<Boolean> = _askNotificationPermission

    /** Set when the live connection says a livestream has started. */
    private val _liveStarted = MutableStateFlow(false)
    val liveStarted: StateFlow<Boolean> = _liveStarted

    /** Starts what a signed-in user has: push token, live connection, the pending destination. */
    fun start() {
        if (!isUserSignedIn) return
        _askNotificationPermission.value = !isPermissionGrantedUseCase(NOTIFICATION_PERMISSION)
        postPushToken()
        actionCableManager.connect()
        cancelableMainScope.launch {
            actionCableManager.messages.collect { message ->
                if (message.type == ActionCableManager.LIVESTREAM_STARTED) _liveStarted.value = true
            }
        }
        pendingActionRepository.take()?.let { navigator.navigate(it) }
    }

    fun onNotificationPermissionAsked() {
        _askNotificationPermission.value = false
    }

    fun onLiveStartedShown() {
        _liveStarted.value = false
    }

    /** Opens [destination], or keeps it for after the sign-in a signed-out user is sent to. */
    fun open(destination: Destination) {
        if (isUserSignedIn || destination is Destination.WaitingRoom || Navigator.activityFor(destination) != MainActivity::class.java) {
            navigator.navigate(destination)
        } else {
            pendingActionRepository.save(destination)
            navigator.navigate(Destination.Welcome)
        }
    }

    private fun postPushToken() {
        viewModelScope.launch {
            runCatching { withContext(dispatcherProvider.io) { handlePostPushNotificationsTokenUseCase() } }
        }
    }

    /** Before signing out, while the session still holds: drop the push token, the live connection and the audio. */
    suspend fun prepareSignOut() {
        localPreferencesDataSource.pushToken?.let { token ->
            runCatching { withContext(dispatcherProvider.io) { deletePushNotificationsTokenUseCase(token) } }
        }
        actionCableManager.disconnect()
        audioPlayerServiceActionsHandlerUseCase.stop()
    }

    override fun onCleared() {
        cancelableMainScope.cancel()
        actionCableManager.disconnect()
    }

    companion object {
        const val NOTIFICATION_PERMISSION = Manifest.permission.POST_NOTIFICATIONS
    }
}
