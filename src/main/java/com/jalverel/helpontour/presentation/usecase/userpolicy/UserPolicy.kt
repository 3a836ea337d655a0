/*
 * The legacy policy reads isSignedIn on every call, so signing in or out takes effect at once
 * without a new instance.
 */
package com.jalverel.helpontour.presentation.usecase.userpolicy

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

/** Writing (posting, commenting, liking...) needs a signed-in user. */
interface UserPolicy {
    fun canInteract(): Boolean
}

class UserPolicyLegacy(private val localPreferencesDataSource: LocalPreferencesDataSource) : UserPolicy {
    override fun canInteract(): Boolean = localPreferencesDataSource.isSignedIn
}
