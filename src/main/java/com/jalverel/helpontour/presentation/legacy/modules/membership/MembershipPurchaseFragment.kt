/*
 * Acts as a routing step behind a blank view. After layout it drops its own back-stack entry if
 * that entry is on top. It then navigates to sign-in, e-mail verification or the join page,
 * checked in that order.
 */
package com.jalverel.helpontour.presentation.legacy.modules.membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UserRequireEmailVerificationUseCase
import javax.inject.Inject

/** Replaces itself with the next step to a membership: sign in, verify the e-mail address, the join page. */
class MembershipPurchaseFragment : HiltFragment() {
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userRequireEmailVerificationUseCase: UserRequireEmailVerificationUseCase

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectMembershipPurchaseFragment(this)

    /**
     * A bare View is enough, since nothing is drawn; it exists only to post the routing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = View(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Posted to run after onViewCreated returns; the isAdded check skips routing if the
        // fragment was removed in between.
        view.post {
            if (!isAdded) return@post
            val manager = parentFragmentManager
            val top = manager.backStackEntryCount - 1
            // Pops only when the top entry's name equals this class's simple name. An empty stack
            // gives top = -1, so nothing is popped.
            if (top >= 0 && manager.getBackStackEntryAt(top).name == javaClass.simpleName) manager.popBackStack()
            navigator.navigate(
                when {
                    !localPreferencesDataSource.isSignedIn -> Destination.SignIn
                    // Reached only when signed in; a user with no stored record goes on to Join.
                    userRequireEmailVerificationUseCase() -> Destination.EmailVerification
                    else -> Destination.Join
                },
            )
        }
    }
}
