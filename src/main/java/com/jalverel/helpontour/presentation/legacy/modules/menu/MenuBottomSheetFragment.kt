/*
 * Builds the bottom-sheet menu. The view model lists title and destination pairs, and the fragment
 * turns each pair into a button. A click either signs out, or dismisses the sheet and opens the
 * destination. When signed out, destinations hosted in MainActivity are saved as pending and
 * sign-in opens instead. Sign-out first runs the main view model's preparation and shows any error
 * as a toast through the view model's error flow.
 */
package com.jalverel.helpontour.presentation.legacy.modules.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.jalverel.helpontour.App
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltBottomSheetDialogFragment
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.presentation.features.main.MainActivity
import com.jalverel.helpontour.presentation.features.main.MainViewModel
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.legacy.modules.Profile.IsUserProfileNativeUseCase
import com.jalverel.helpontour.presentation.usecase.HandleApiServerBusyErrorUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The screens that aren't tabs, and sign in or out; signed out, a screen waits for the sign-in. */
class MenuBottomSheetViewModel(
    private val isUserSignedIn: Boolean,
    isUserProfileNativeUseCase: IsUserProfileNativeUseCase,
    private val navigator: Navigator,
    private val handleApiServerBusyErrorUseCase: HandleApiServerBusyErrorUseCase,
    private val pendingActionRepository: PendingActionRepository,
) : ViewModel() {
    /**
     * Entry order is button order. The last entry depends on the sign-in state fixed at
     * construction: sign out with a null destination when signed in, otherwise sign-in. The
     * profile destination is also fixed then.
     */
    val entries = listOf(
        R.string.toolbar_profile to isUserProfileNativeUseCase.profile(),
        R.string.notification_center_title to Destination.NotificationCenter,
        R.string.notifications_settings_title to Destination.NotificationsSettings,
        R.string.menu_rewards to Destination.LoyaltyRewards,
        R.string.menu_music to Destination.AudioPlayer,
        R.string.menu_membership to Destination.MembershipPurchase,
        R.string.menu_shop to Destination.Shop,
        R.string.menu_environment to Destination.ChangeEnvironment,
        R.string.components_title to Destination.Components,
        if (isUserSignedIn) R.string.menu_sign_out to null else R.string.sign_in_button to Destination.SignIn,
    )
    /**
     * Holds the last sign-out error message. The fragment filters out null, and as a StateFlow the
     * same message set twice emits only once.
     */
    val error = MutableStateFlow<String?>(null)

    /** Signed out, a main screen waits for the sign-in; the sign-in and the dev tools open at once. */
    fun open(destination: Destination) {
        // Which destinations wait depends only on Navigator.activityFor mapping them to
        // MainActivity.
        if (!isUserSignedIn && Navigator.activityFor(destination) == MainActivity::class.java) {
            pendingActionRepository.save(destination)
            return navigator.navigate(Destination.SignIn)
        }
        navigator.navigate(destination)
    }

    /** Runs [beforeSignOut] while the session holds, signs out and returns to the welcome page. */
    fun signOut(beforeSignOut: suspend () -> Unit) = viewModelScope.launch {
        try {
            // Runs first, while the session still holds; if it throws, the sign-out and the
            // navigation are skipped.
            beforeSignOut()
            App.userRepository.signOut()
            navigator.navigate(Destination.Welcome)
        } catch (t: Throwable) {
            // A server-busy error is left to its use case; any other failure's message goes to
            // error.
            if (!handleApiServerBusyErrorUseCase(t)) error.value = t.message
        }
    }
}

class MenuBottomSheetFragment : HiltBottomSheetDialogFragment() {
    @Inject lateinit var is237GlobalApp: Is237GlobalApp

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectMenuBottomSheetFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this sheet, while MainViewModel is taken from the activity, so the sign-out
        // preparation runs on the activity's shared instance.
        val viewModel = ViewModelProvider(this)[MenuBottomSheetViewModel::class.java]
        val mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        view.findViewById<TextView>(R.id.menu_title).setText(if (is237GlobalApp()) R.string.menu_title_global else R.string.app_name)
        viewModel.entries.forEach { (title, destination) ->
            view.findViewById<LinearLayout>(R.id.menu_entries).addView(Button(requireContext()).apply {
                setText(title)
                setOnClickListener {
                    // A null destination means sign-out. The sheet is not dismissed, so its error
                    // collector is still running if the sign-out fails.
                    if (destination == null) {
                        viewModel.signOut(mainViewModel::prepareSignOut)
                    } else {
                        // Dismissed before opening, so the sheet is gone when the next screen or
                        // sign-in shows.
                        dismiss()
                        viewModel.open(destination)
                    }
                }
            })
        }
        // Tied to the view lifecycle, so errors emitted after the sheet's view is destroyed are
        // not shown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.error.filterNotNull().collect { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        }
    }
}
