/*
 * Uses the base feed's defaults, the updates section with no new-post button, and supplies only
 * its own injection.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates

import com.jalverel.helpontour.App_HiltComponents

/** The artist's updates feed. */
class UpdatesFragment : UpdatesBaseFragment() {
    override fun inject(component: App_HiltComponents.FragmentC) = component.injectUpdatesFragment(this)
}
