/*
 * Shows one tour event and passes taps on to TourEventViewModel: back, the RSVP toggle, and the
 * code button, which either claims a code or copies it. It loads the event whose id arrives in the
 * arguments under Navigator.ARG_ID, then redraws the screen from each state for as long as the
 * view exists.
 */
package com.jalverel.helpontour.presentation.features.main.tour.event

import android.os.Bundle
import android.view.*
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import javax.inject.Inject
import kotlinx.coroutines.launch

class TourEventFragment : HiltFragment() {
    @Inject lateinit var navigator: Navigator

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectTourEventFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tour_event, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(this)[TourEventViewModel::class.java]
        fun text(id: Int) = view.findViewById<TextView>(id)
        text(R.id.tour_event_back).setOnClickListener { navigator.back() }
        text(R.id.tour_event_rsvp).setOnClickListener { viewModel.toggleRsvp() }
        text(R.id.tour_event_code).setOnClickListener { viewModel.claimOrCopyCode() }
        // This runs every time the view is created, so recreating the view fetches the event
        // again; requireArguments throws if the fragment has no arguments.
        viewModel.load(requireArguments().getLong(Navigator.ARG_ID))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                text(R.id.tour_event_message).text = state.message
                // The message is written first, so an error shows even before any event has
                // loaded; without an event, the other views keep their previous text.
                val event = state.event ?: return@collect
                // event.date must be an ISO local date (year-month-day) or LocalDate.parse throws;
                // it is then shown in the medium date style of the device locale.
                val date = LocalDate.parse(event.date).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                text(R.id.tour_event_details).text = getString(R.string.tour_event_details, event.name, date, event.venue)
                text(R.id.tour_event_status).text = state.status
                text(R.id.tour_event_rsvp).setText(if (event.rsvp) R.string.tour_cancel_rsvp else R.string.tour_rsvp)
                // Once a code has been claimed, it is shown on the button; until then the button
                // shows the claim prompt.
                text(R.id.tour_event_code).text = event.claimedCode?.let { getString(R.string.tour_code, it) } ?: getString(R.string.tour_claim)
            }
        }
    }
}
