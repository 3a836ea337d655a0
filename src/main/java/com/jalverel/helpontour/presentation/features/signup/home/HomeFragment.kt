/*
 * HomeViewModel reads the home configuration once, when it is created. In the Is237GlobalApp build
 * it also drops the title. HomeFragment inflates the layout and reads the state's current value
 * once. For each section it appends a title, a text and link buttons to the home_sections column.
 * Each button's link is resolved to a Destination while the view is built, and a tap reaches the
 * navigator through the view model.
 */
package com.jalverel.helpontour.presentation.features.signup.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.domain.configuration.home.GetHomeConfigurationUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class HomeViewModel(
    getHomeConfigurationUseCase: GetHomeConfigurationUseCase,
    is237GlobalApp: Is237GlobalApp,
    private val navigator: Navigator,
) : ViewModel() {
    // The global app is not one artist's own: its own name stands instead of the artist's greeting.
    val state = MutableStateFlow(getHomeConfigurationUseCase().let { if (is237GlobalApp()) it.copy(title = null) else it })

    /**
     * Hands the destination to the navigator with its default options, so buttons never hold the
     * navigator themselves.
     */
    fun open(destination: Destination) = navigator.navigate(destination)
}

class HomeFragment : HiltFragment() {
    @Inject lateinit var is237GlobalApp: Is237GlobalApp

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectHomeFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        // Read once, not collected, so a later change to state does not redraw the screen.
        val home = viewModel.state.value
        val sections = view.findViewById<LinearLayout>(R.id.home_sections)
        // The artist's header art belongs to the artist's own app, not to the global one.
        view.findViewById<View>(R.id.home_header).visibility = if (is237GlobalApp()) View.GONE else View.VISIBLE
        // A null title, which the view model sets in the global app, falls back to the app_name
        // string.
        view.findViewById<TextView>(R.id.home_title).text = home.title ?: getString(R.string.app_name)
        home.sections.forEach { section ->
            sections.addView(TextView(context).apply { text = section.title; textSize = 18f })
            sections.addView(TextView(context).apply { text = section.text })
            section.buttons.forEach { button ->
                val destination = BaseDeepLinkBuilder(requireContext()).destinationFor(button.link) ?: return@forEach
                sections.addView(Button(context).apply { text = button.title; setOnClickListener { viewModel.open(destination) } })
            }
        }
    }
}
