package com.jalverel.helpontour.presentation.legacy.modules.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.App
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCase
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The menu: the screens that aren't tabs, then sign in (signed out) or sign out (signed in). A
 * signed-out user who picks a screen is asked to sign in first and gets the screen afterwards.
 */
class MenuBottomSheetViewModel(
    private val isUserSignedIn: Boolean,
    private val isUserProfileNativeUseCase: IsUserProfileNativeUseCase,
    private val navigator: Navigator,
    private val handleApiServerBusyErrorUseCase: HandleApiServerBusyErrorUseCase,
    private val pendingActionRepository: PendingActionRepository,
) : ViewModel() {
    data class Entry(val title: Int, val destination: Destination?)

    val entries: List<Entry> = listOf(
        Entry(R.string.menu_profile, if (isUserProfileNativeUseCase()) Destination.Profile else Destination.ProfileWeb),
        Entry(R.string.menu_notifications, Destination.NotificationCenter),
        Entry(R.string.menu_notifications_settings, Destination.NotificationsSettings),
        Entry(R.string.menu_rewards, Destination.LoyaltyRewards),
        Entry(R.string.menu_music, Destination.AudioPlayer),
        Entry(R.string.menu_membership, Destination.MembershipPurchase),
        Entry(R.string.menu_shop, Destination.Shop),
        if (isUserSignedIn) Entry(R.string.menu_sign_out, null) else Entry(R.string.menu_sign_in, Destination.SignIn),
    )

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    fun open(destination: Destination) {
        if (isUserSignedIn || destination == Destination.SignIn) {
            navigator.navigate(destination)
        } else {
            pendingActionRepository.save(destination)
            navigator.navigate(Destination.SignIn)
        }
    }

    /** Runs [beforeSignOut] (while the session still holds), signs out and returns to the welcome page. */
    fun signOut(beforeSignOut: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                beforeSignOut()
                App.userRepository.signOut()
                navigator.navigate(Destination.Welcome)
            } catch (t: Throwable) {
                if (!handleApiServerBusyErrorUseCase(t, Destination.Menu)) _error.value = t.message
            }
        }
    }
}
