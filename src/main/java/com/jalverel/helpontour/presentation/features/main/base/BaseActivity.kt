/*
 * Hands the shared Navigator the current activity when the activity is created and takes it back
 * when the activity is destroyed.
 */
package com.jalverel.helpontour.presentation.features.main.base

import android.os.Bundle
import com.jalverel.helpontour.core.di.hilt.HiltActivity
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import javax.inject.Inject

/** An activity with the Navigator of its retained component, attached while it exists. */
abstract class BaseActivity : HiltActivity() {
    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run after super.onCreate, which has to have injected navigator first. Reading
        // an unset lateinit property throws.
        navigator.activity = this
    }

    override fun onDestroy() {
        // The identity check stops this activity from clearing a newer activity whose onCreate
        // already ran and attached itself.
        if (navigator.activity === this) navigator.activity = null
        super.onDestroy()
    }
}
