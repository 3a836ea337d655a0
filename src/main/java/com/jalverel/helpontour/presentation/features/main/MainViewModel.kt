/*
 * Runs the signed-in session's background work for the main shell: posting the push token, opening
 * the live connection and replaying a saved destination. open defers a MainActivity screen for a
 * signed-out user by saving it and showing Welcome; start then navigates to whatever
 * pendingActionRepository.take returns.
 */
package com.jalverel.helpontour.presentation.features.main

import android.Manifest
import androidx.lifecycle.ViewModel
import com.jalverel.helpontour.core.coroutines.CancelableMainScope
import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.pushNotifications.DeletePushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.pushNotifications.HandlePostPushNotificationsTokenUseCase
import com.jalverel.helpontour.domain.websocket.ActionCableManager
import com.jalverel.helpontour.presentation.features.main.audioPlayer.serviceActions.AudioPlayerServiceActionsHandlerUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.usecase.permissions.IsPermissionGrantedUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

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
    fun start() {
        // isUserSignedIn is fixed when the view model is built, so a later sign-in does not change
        // it here.
        if (!isUserSignedIn) return
        cancelableMainScope.launch {
            // Token posting runs on the IO dispatcher, and its failures are swallowed.
            runCatching { withContext(dispatcherProvider.io) { handlePostPushNotificationsTokenUseCase() } }
        }
        actionCableManager.connect()
        pendingActionRepository.take()?.let { navigator.navigate(it) }
    }

    fun needsNotificationPermission() = isUserSignedIn && !isPermissionGrantedUseCase(NOTIFICATION_PERMISSION)

    fun open(destination: Destination) {
        // A signed-out user opening a screen of another activity goes there at once; a
        // MainActivity screen is saved instead and Welcome is shown.
        if (isUserSignedIn || Navigator.activityFor(destination) != MainActivity::class.java) {
            navigator.navigate(destination)
        } else {
            pendingActionRepository.save(destination)
            navigator.navigate(Destination.Welcome)
        }
    }

    /** While the session still holds: drop the push token (a busy server stops the sign-out), the live connection, the audio. */
    suspend fun prepareSignOut() {
        localPreferencesDataSource.pushToken?.let {
            try {
                withContext(dispatcherProvider.io) { deletePushNotificationsTokenUseCase(it) }
            } catch (e: Exception) {
                // Only a server-busy ApiError escapes, and it does so before the disconnect and
                // audio stop below, so those keep running; any other failure is ignored and
                // preparation continues.
                if ((e as? ApiError)?.isServerBusy == true) throw e
            }
        }
        actionCableManager.disconnect()
        audioPlayerServiceActionsHandlerUseCase.stop()
    }

    override fun onCleared() {
        cancelableMainScope.cancel()
        // The manager is app-wide, so this closes the one shared socket.
        actionCableManager.disconnect()
    }

    companion object {
        /**
         * This is the runtime permission for posting notifications.
         */
        const val NOTIFICATION_PERMISSION = Manifest.permission.POST_NOTIFICATIONS
    }
}
