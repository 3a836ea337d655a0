/*
 * Lists notifications as plain text rows in a RecyclerView and mirrors
 * NotificationCenterViewModel's state into the title, the empty or error text and a load-more
 * control. The state flow is collected for the lifetime of the view. Each emission replaces the
 * items list the adapter reads and redraws every row. A tapped row is handed to the ViewModel,
 * which decides where to go, and the more control asks it for another page.
 */
package com.jalverel.helpontour.presentation.features.main.notifications

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.App_HiltComponents
import com.jalverel.helpontour.R
import com.jalverel.helpontour.core.di.hilt.HiltFragment
import com.jalverel.helpontour.domain.notification.AppNotification
import kotlinx.coroutines.launch

/** The user's notifications, page by page; tapping one opens what it is about (unread ones in bold). */
class NotificationCenterFragment : HiltFragment() {
    /**
     * Created on first access and scoped to this fragment, so it survives configuration changes
     * along with its loading state.
     */
    val viewModel by lazy { ViewModelProvider(this)[NotificationCenterViewModel::class.java] }
    /**
     * The adapter's only data source. It must be replaced before notifyDataSetChanged, as the
     * collector below does.
     */
    private var items = emptyList<AppNotification>()

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectNotificationCenterFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification_center, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.notification_center_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(0, 24, 0, 24) }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder.itemView as TextView) {
                val item = items[position]
                text = item.text
                setTypeface(null, if (item.read) Typeface.NORMAL else Typeface.BOLD)
                // The listener captures the item bound at this position, so a later rebind
                // replaces it with the new row's item.
                setOnClickListener { viewModel.open(item) }
            }

            override fun getItemCount() = items.size
        }
        list.adapter = adapter
        val empty = view.findViewById<TextView>(R.id.notification_center_empty)
        val more = view.findViewById<TextView>(R.id.notification_center_more)
        more.setOnClickListener { viewModel.loadMore() }
        // Collection is tied to the view lifecycle. It stops when the view is destroyed and starts
        // again with the current state when a new view is created.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                view.findViewById<TextView>(R.id.notification_center_title).text = state.config.title
                items = state.notifications.notifications
                // Every emission, including a change in loading alone, rebinds every row.
                adapter.notifyDataSetChanged()
                // An error always wins. Otherwise the empty text shows only once loading is over
                // and the list is empty, and null clears the text while loading or when rows
                // exist.
                empty.text = state.error ?: state.config.empty.takeIf { !state.loading && items.isEmpty() }
                more.text = state.config.more
                // The control stays enabled while a page loads; the ViewModel's loading guard
                // drops the extra taps.
                more.visibility = if (state.notifications.hasMore) View.VISIBLE else View.GONE
            }
        }
    }
}
