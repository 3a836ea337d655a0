package com.jalverel.helpontour.presentation.usecase.userpolicy

import com.jalverel.helpontour.data.legacy.LocalPreferencesDataSource

/**
 * What the person using the app may do: anybody may look; writing (posting, commenting, liking,
 * reporting) needs a signed-in user; members-only content needs a subscriber.
 */
interface UserPolicy {
    fun canInteract(): Boolean
    fun canSeeMembersContent(): Boolean
}

/** The policy over the stored user, as the screens (fragments and ViewModels) check it. */
class UserPolicyLegacy(private val localPreferencesDataSource: LocalPreferencesDataSource) : UserPolicy {
    override fun canInteract(): Boolean = localPreferencesDataSource.isSignedIn

    override fun canSeeMembersContent(): Boolean =
        localPreferencesDataSource.isSignedIn && localPreferencesDataSource.user?.subscriber == true
}
