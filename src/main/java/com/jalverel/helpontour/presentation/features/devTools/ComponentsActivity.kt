package com.jalverel.helpontour.presentation.features.devTools

import android.os.Bundle
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltActivity

/** Dev tool: shows the app's shared components together. */
class ComponentsActivity : HiltActivity() {
    override fun inject(component: App_HiltComponents.ActivityC) = component.injectComponentsActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_components)
    }
}
