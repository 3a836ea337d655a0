/*
 * Acts as the shared base for the loyalty fragments. It inflates fragment_loyalty and binds its
 * five views in onCreateView. Subclasses then fill those views in onViewCreated, using showRows
 * for the list and render to redraw on every state emission. render collects only while the view
 * is at least STARTED.
 */
package com.jalverel.helpontour.presentation.features.main.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** The loyalty screens' one layout: a title, the balance, a message, rows and a button. */
abstract class LoyaltyScreen : HiltFragment() {
    /**
     * These views are set in onCreateView and replaced each time the view is recreated. Reading
     * them before that throws.
     */
    lateinit var title: TextView
    lateinit var balance: TextView
    lateinit var message: TextView
    lateinit var rows: LinearLayout
    lateinit var button: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_loyalty, container, false).also {
            title = it.findViewById(R.id.loyalty_title)
            balance = it.findViewById(R.id.loyalty_balance)
            message = it.findViewById(R.id.loyalty_message)
            rows = it.findViewById(R.id.loyalty_rows)
            button = it.findViewById(R.id.loyalty_button)
        }

    /** Shows [texts] as rows; as buttons when [onClick] is given. */
    fun showRows(texts: List<String>, onClick: ((Int) -> Unit)? = null) {
        // Clearing first makes each call replace the rows instead of adding to them. An empty list
        // leaves the area empty.
        rows.removeAllViews()
        texts.forEachIndexed { i, text ->
            val row = if (onClick == null) TextView(requireContext()) else Button(requireContext())
            row.text = text
            // Each button reports the index of its text, and the caller maps that index back to
            // its own list.
            onClick?.let { row.setOnClickListener { it(i) } }
            rows.addView(row)
        }
    }

    fun <T> render(state: Flow<T>, show: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the view is STARTED again. A
            // StateFlow then delivers its current value again. This must be called once the view
            // exists, because viewLifecycleOwner throws before then.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { state.collect(show) }
        }
    }
}
