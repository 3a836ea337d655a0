/*
 * The fragment gives TurbolinksFragment the page URL to show. For a signed-out visitor it returns
 * null after navigating to sign-in. Otherwise it sets the cookie and returns the profile path on
 * the stored base URL.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile

import android.view.View
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.data.core.SetCookieUseCaseImpl
import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.legacy.modules.turbolinks.TurbolinksFragment
import javax.inject.Inject

/** The signed-in user's profile as the platform's web page. */
class ProfileTurbolinksFragment : TurbolinksFragment() {
    @Inject
    lateinit var localPreferencesDataSource: LocalPreferencesDataSource

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectProfileTurbolinksFragment(this)

    override suspend fun pageUrl(view: View): String? {
        if (!localPreferencesDataSource.isSignedIn) return null.also { navigator.navigate(Destination.SignIn) }
        SetCookieUseCaseImpl(localPreferencesDataSource)()
        // Trailing slashes are trimmed so exactly one slash precedes profile, whether the base URL
        // ends in none, one or several.
        return localPreferencesDataSource.baseUrl.trimEnd('/') + "/profile"
    }
}
