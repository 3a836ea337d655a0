package com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import kotlinx.coroutines.launch
import java.time.LocalDate
import javax.inject.Inject

/** Day / month / year pickers for the user's date of birth, saved on the server. */
class DateOfBirthFragment : HiltFragment() {
    @Inject
    lateinit var navigator: Navigator

    lateinit var viewModel: DateOfBirthViewModel

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectDateOfBirthFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_date_of_birth, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[DateOfBirthViewModel::class.java]
        val day = view.findViewById<NumberPicker>(R.id.date_of_birth_day)
        val month = view.findViewById<NumberPicker>(R.id.date_of_birth_month)
        val year = view.findViewById<NumberPicker>(R.id.date_of_birth_year)
        val error = view.findViewById<TextView>(R.id.date_of_birth_error)
        val save = view.findViewById<Button>(R.id.date_of_birth_save)
        day.minValue = 1
        month.minValue = 1
        month.maxValue = 12
        month.displayedValues = resources.getStringArray(R.array.date_of_birth_months)
        year.minValue = FIRST_YEAR
        year.maxValue = LocalDate.now().year
        val changed = NumberPicker.OnValueChangeListener { _, _, _ -> viewModel.select(day.value, month.value, year.value) }
        listOf(day, month, year).forEach { it.setOnValueChangedListener(changed) }
        save.setOnClickListener { viewModel.save() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                view.findViewById<TextView>(R.id.date_of_birth_title).text = state.config.title
                view.findViewById<TextView>(R.id.date_of_birth_description).text = state.config.description
                view.findViewById<TextView>(R.id.date_of_birth_saved).text = state.savedText
                save.text = state.config.save
                save.isEnabled = !state.saving
                day.maxValue = state.daysInMonth
                day.value = state.date.day
                month.value = state.date.month
                year.value = state.date.year
                error.text = state.error.orEmpty()
                error.visibility = if (state.error == null) View.GONE else View.VISIBLE
                if (state.signInRequired) navigator.navigate(Destination.SignIn)
            }
        }
    }

    private companion object {
        const val FIRST_YEAR = 1900
    }
}
