/*
 * First screen of the sign-in flow, with two buttons that open sign-up or sign-in through the
 * injected navigator.
 */
package com.jalverel.helpontour.presentation.features.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import javax.inject.Inject

/** The first page a new person sees: sign up or sign in. */
class WelcomePageFragment : HiltFragment() {
    @Inject lateinit var navigator: Navigator

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectWelcomePageFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_welcome_page, container, false).apply {
            // The navigator is read only when a button is tapped, not when the view is inflated,
            // and the listeners live on the view returned from onCreateView.
            findViewById<View>(R.id.welcome_sign_up).setOnClickListener { navigator.navigate(Destination.SignUp) }
            findViewById<View>(R.id.welcome_sign_in).setOnClickListener { navigator.navigate(Destination.SignIn) }
        }
}
