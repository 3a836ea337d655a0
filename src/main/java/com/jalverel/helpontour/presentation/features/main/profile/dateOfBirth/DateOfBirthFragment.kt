/*
 * Binds three number pickers to DateOfBirthViewModel. Every picker change sends the full day,
 * month and year through select. Each new state redraws the four texts, the save label, the day
 * range and the picker values. Save asks the view model to validate and store the date, and a
 * state flagged as needing sign-in opens the sign-in screen.
 */
package com.jalverel.helpontour.presentation.features.main.profile.dateOfBirth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

/** Day / month / year pickers for the user's date of birth. */
class DateOfBirthFragment : HiltFragment() {
    @Inject
    lateinit var navigator: Navigator

    val viewModel by lazy { ViewModelProvider(this)[DateOfBirthViewModel::class.java] }

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectDateOfBirthFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_date_of_birth, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val (day, month, year) = listOf(R.id.date_of_birth_day, R.id.date_of_birth_month, R.id.date_of_birth_year)
            .map { view.findViewById<NumberPicker>(it) }
        day.minValue = 1
        month.minValue = 1
        month.maxValue = 12
        // The month array needs at least twelve entries, one for each value from 1 to 12, or
        // NumberPicker rejects it.
        month.displayedValues = resources.getStringArray(R.array.date_of_birth_months)
        year.minValue = 1900
        // The highest year follows the device clock, so it is always the current year.
        year.maxValue = LocalDate.now().year
        listOf(day, month, year).forEach { picker ->
            picker.setOnValueChangedListener { _, _, _ -> viewModel.select(day.value, month.value, year.value) }
        }
        val save = view.findViewById<TextView>(R.id.date_of_birth_save)
        save.setOnClickListener { viewModel.save() }
        // The order of these ids must match the order of the four state texts written below,
        // because index i pairs each text with its view; a null error clears that view.
        val texts = listOf(R.id.date_of_birth_title, R.id.date_of_birth_description, R.id.date_of_birth_saved, R.id.date_of_birth_error)
            .map { view.findViewById<TextView>(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                listOf(state.config.title, state.config.description, state.savedText, state.error)
                    .forEachIndexed { i, text -> texts[i].text = text }
                save.text = state.config.save
                // The day maximum is set before the day value, so the value already falls within
                // the new month's range. Values set in code do not fire the change listener, so
                // this redraw does not loop back into select.
                day.maxValue = state.daysInMonth
                day.value = state.date.day
                month.value = state.date.month
                year.value = state.date.year
                // Navigation happens on every state in which the flag is true, not only on the
                // state that first sets it.
                if (state.signInRequired) navigator.navigate(Destination.SignIn)
            }
        }
    }
}
