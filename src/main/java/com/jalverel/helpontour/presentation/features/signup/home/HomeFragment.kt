package com.jalverel.helpontour.presentation.features.signup.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import kotlinx.coroutines.launch
import javax.inject.Inject

class HomeFragment : HiltFragment() {
    @Inject
    lateinit var is237GlobalApp: Is237GlobalApp

    private val viewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectHomeFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<TextView>(R.id.home_title)
        val sections = view.findViewById<LinearLayout>(R.id.home_sections)
        // The artist's header art belongs to the artist's own app, not to the global one.
        view.findViewById<View>(R.id.home_header).visibility = if (is237GlobalApp()) View.GONE else View.VISIBLE
        val links = BaseDeepLinkBuilder(requireContext())
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { home ->
                title.text = home.title ?: getString(R.string.app_name)
                sections.removeAllViews()
                home.sections.forEach { section ->
                    val item = layoutInflater.inflate(R.layout.item_home_section, sections, false)
                    item.findViewById<TextView>(R.id.home_section_title).text = section.title
                    item.findViewById<TextView>(R.id.home_section_text).text = section.text.orEmpty()
                    val buttons = item.findViewById<LinearLayout>(R.id.home_section_buttons)
                    section.buttons.forEach { button ->
                        val destination = links.destinationFor(button.link) ?: return@forEach
                        buttons.addView(Button(requireContext()).apply {
                            text = button.title
                            setOnClickListener { viewModel.open(destination) }
                        })
                    }
                    sections.addView(item)
                }
            }
        }
    }
}
