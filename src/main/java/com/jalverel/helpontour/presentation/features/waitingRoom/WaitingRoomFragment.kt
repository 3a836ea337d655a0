package com.jalverel.helpontour.presentation.features.waitingRoom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import kotlinx.coroutines.launch

/** Shown while the server is busy; see [WaitingRoomViewModel]. */
class WaitingRoomFragment : HiltFragment() {
    private val viewModel by lazy { ViewModelProvider(this)[WaitingRoomViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_waiting_room, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.findViewById<TextView>(R.id.waiting_room_title)
        val message = view.findViewById<TextView>(R.id.waiting_room_message)
        val position = view.findViewById<TextView>(R.id.waiting_room_position)
        val retry = view.findViewById<Button>(R.id.waiting_room_retry)
        retry.setOnClickListener { viewModel.retry() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                title.text = state.title
                message.text = state.message
                position.text = state.position?.let { getString(R.string.waiting_room_position, it) }.orEmpty()
                retry.visibility = if (state.timedOut) View.VISIBLE else View.GONE
            }
        }
    }
}
