package com.jalverel.helpontour.presentation.features.main.notificationsSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import kotlinx.coroutines.launch

/** One switch per kind of notification, stored on the server. */
class NotificationsSettingsFragment : HiltFragment() {
    lateinit var viewModel: NotificationsSettingsViewModel

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectNotificationsSettingsFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notifications_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[NotificationsSettingsViewModel::class.java]
        val switches = view.findViewById<LinearLayout>(R.id.notifications_settings_list)
        val error = view.findViewById<TextView>(R.id.notifications_settings_error)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                view.findViewById<TextView>(R.id.notifications_settings_title).text = state.config.title
                view.findViewById<TextView>(R.id.notifications_settings_description).text = state.config.description
                error.text = state.error.orEmpty()
                error.visibility = if (state.error == null) View.GONE else View.VISIBLE
                switches.removeAllViews()
                state.settings.forEach { setting ->
                    switches.addView(Switch(requireContext()).apply {
                        text = setting.title
                        tag = setting.key
                        isChecked = setting.enabled
                        setOnCheckedChangeListener { _, checked -> viewModel.change(setting.key, checked) }
                    })
                }
            }
        }
    }
}
