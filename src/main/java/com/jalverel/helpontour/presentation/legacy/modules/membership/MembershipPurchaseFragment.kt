package com.jalverel.helpontour.presentation.legacy.modules.membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.legacy.modules.Profile.UserRequireEmailVerificationUseCase
import javax.inject.Inject

/**
 * The way to a membership: a signed-out person signs in first, a user whose e-mail isn't verified
 * verifies it first, everybody else goes on to the join page (the platform's web checkout). This
 * screen replaces itself with the next one.
 */
class MembershipPurchaseFragment : HiltFragment() {
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userRequireEmailVerificationUseCase: UserRequireEmailVerificationUseCase

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectMembershipPurchaseFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_membership_purchase, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post { if (isAdded) openNext() }
    }

    private fun openNext() {
        val next = when {
            !localPreferencesDataSource.isSignedIn -> Destination.SignIn
            userRequireEmailVerificationUseCase() -> Destination.EmailVerification
            else -> Destination.Join
        }
        val manager = parentFragmentManager
        val top = manager.backStackEntryCount - 1
        if (top >= 0 && manager.getBackStackEntryAt(top).name == MembershipPurchaseFragment::class.java.simpleName) {
            manager.popBackStack()
        }
        navigator.navigate(next)
    }
}
