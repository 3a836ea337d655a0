/*
 * Points the shared feed at the community section and shows the new-post button. Its taps reach
 * the composer only for a user who can interact.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard

import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.presentation.legacy.modules.Updates.UpdatesBaseFragment

/** The fans' community board, where signed-in fans write posts. */
class CommunityFragment : UpdatesBaseFragment() {
    override val section = "community"
    override val canWritePosts = true

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectCommunityFragment(this)
}
