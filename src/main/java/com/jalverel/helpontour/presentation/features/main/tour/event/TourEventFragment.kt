package com.jalverel.helpontour.presentation.features.main.tour.event

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject

/** A tour event: date, venue, RSVP and its presale code; see [TourEventViewModel]. */
class TourEventFragment : HiltFragment() {
    @Inject
    lateinit var navigator: Navigator

    private val viewModel by lazy { ViewModelProvider(this)[TourEventViewModel::class.java] }

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectTourEventFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tour_event, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val name = view.findViewById<TextView>(R.id.tour_event_name)
        val details = view.findViewById<TextView>(R.id.tour_event_details)
        val rsvpState = view.findViewById<TextView>(R.id.tour_event_rsvp_state)
        val rsvp = view.findViewById<Button>(R.id.tour_event_rsvp)
        val claim = view.findViewById<Button>(R.id.tour_event_claim)
        val code = view.findViewById<TextView>(R.id.tour_event_code)
        val copy = view.findViewById<Button>(R.id.tour_event_copy)
        val message = view.findViewById<TextView>(R.id.tour_event_message)
        view.findViewById<Button>(R.id.tour_event_back).setOnClickListener { navigator.back() }
        rsvp.setOnClickListener { viewModel.toggleRsvp() }
        claim.setOnClickListener { viewModel.claimCode() }
        copy.setOnClickListener { viewModel.copyCode() }
        viewModel.load(requireArguments().getLong(Navigator.ARG_ID))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                val event = state.event
                val config = state.config
                name.text = event?.name.orEmpty()
                details.text = event?.let { getString(R.string.tour_event_details, formatDate(it.date), it.venue, it.city) }.orEmpty()
                rsvpState.text = when {
                    !state.signedIn -> config.signInMessage
                    event?.rsvp == true -> config.rsvpOn
                    else -> config.rsvpOff
                }
                rsvp.text = if (event?.rsvp == true) config.cancelRsvpButton else config.rsvpButton
                claim.text = config.claimButton
                copy.text = config.copyButton
                code.text = event?.claimedCode.orEmpty()
                rsvp.isEnabled = event != null && !state.loading
                claim.visibility = if (event != null && event.claimedCode == null) View.VISIBLE else View.GONE
                claim.isEnabled = !state.loading
                copy.visibility = if (event?.claimedCode != null) View.VISIBLE else View.GONE
                message.text = state.message.orEmpty()
            }
        }
    }

    private fun formatDate(date: String): String =
        runCatching { LocalDate.parse(date).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) }.getOrDefault(date)
}
