/*
 * Shows the splash layout and reports SplashViewModel's load errors. Each non-null error becomes
 * an indefinite Snackbar whose retry action calls load again, and a null error shows nothing.
 * Routing happens in the view model, so this fragment only watches the error.
 */
package com.jalverel.helpontour.presentation.features.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.databinding.FragmentSplashBinding
import kotlinx.coroutines.launch

class SplashFragment : HiltFragment() {
    override fun inject(component: App_HiltComponents.FragmentC) = component.injectSplashFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSplashBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        // Collecting in the view lifecycle scope stops with the view; because error is a
        // StateFlow, an error set before the view existed is shown as soon as collecting starts.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.error.collect { error ->
                error?.let {
                    Snackbar.make(view, it, Snackbar.LENGTH_INDEFINITE).setAction(R.string.splash_retry) { viewModel.load() }.show()
                }
            }
        }
    }
}
