package com.jalverel.helpontour.presentation.legacy.modules.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltBottomSheetDialogFragment
import com.jalverel.helpontour.domain.buildconfig.Is237GlobalApp
import com.jalverel.helpontour.presentation.features.main.MainViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import javax.inject.Inject

class MenuBottomSheetFragment : HiltBottomSheetDialogFragment() {
    @Inject
    lateinit var is237GlobalApp: Is237GlobalApp

    private val viewModel by lazy { ViewModelProvider(this)[MenuBottomSheetViewModel::class.java] }

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectMenuBottomSheetFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<LinearLayout>(R.id.menu_entries)
        view.findViewById<TextView>(R.id.menu_title).setText(if (is237GlobalApp()) R.string.menu_title_global else R.string.app_name)
        val mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        viewModel.entries.forEach { entry ->
            list.addView(Button(requireContext()).apply {
                setText(entry.title)
                setOnClickListener {
                    val destination = entry.destination
                    if (destination == null) {
                        viewModel.signOut { mainViewModel.prepareSignOut() }
                    } else {
                        dismiss()
                        viewModel.open(destination)
                    }
                }
            })
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.error.filterNotNull().collect { Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show() }
        }
    }
}
