/*
 * Shows the notification settings screen from the view model's state, collected for as long as the
 * view exists. The title comes from the config, and the description slot shows the error in place
 * of the config description whenever one is set. On each new state the switch list is rebuilt from
 * scratch, one switch per setting, and every switch reports its toggles back through change with
 * that setting's key.
 */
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
    override fun inject(component: App_HiltComponents.FragmentC) = component.injectNotificationsSettingsFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notifications_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this)[NotificationsSettingsViewModel::class.java]
        val switches = view.findViewById<LinearLayout>(R.id.notifications_settings_list)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                view.findViewById<TextView>(R.id.notifications_settings_title).text = state.config.title
                view.findViewById<TextView>(R.id.notifications_settings_description).text = state.error ?: state.config.description
                // Removing the old switches first keeps exactly one switch per setting; without
                // this, every emission would append another full set.
                switches.removeAllViews()
                state.settings.forEach { setting ->
                    switches.addView(Switch(requireContext()).apply {
                        text = setting.title
                        // isChecked is set before the listener is attached, so filling in the
                        // stored value does not itself call change.
                        isChecked = setting.enabled
                        setOnCheckedChangeListener { _, checked -> viewModel.change(setting.key, checked) }
                    })
                }
            }
        }
    }
}
