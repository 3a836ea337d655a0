/*
 * Shows the app's toolbar on a dev screen with every button visible; back closes the screen.
 */
package com.jalverel.helpontour.presentation.features.devTools

import android.os.Bundle
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltActivity
import com.jalverel.helpontour.presentation.components.toolbar.HelpOnTourToolbar

/** Dev tool: the app's shared components. */
class ComponentsActivity : HiltActivity() {
    override fun inject(component: App_HiltComponents.ActivityC) = component.injectComponentsActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_components)
        findViewById<HelpOnTourToolbar>(R.id.components_toolbar).apply {
            setTitle(getString(R.string.components_title))
            showBack { finish() }
            // Empty actions are still non-null, so menu and profile show but do nothing; profile,
            // given no label, shows the default toolbar_profile text.
            showMenu {}
            showProfile(null) {}
        }
    }
}
