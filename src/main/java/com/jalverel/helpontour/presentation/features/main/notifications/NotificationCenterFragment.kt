package com.jalverel.helpontour.presentation.features.main.notifications

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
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

/** The signed-in user's notifications, page by page; tapping one opens what it is about. */
class NotificationCenterFragment : HiltFragment() {
    lateinit var viewModel: NotificationCenterViewModel
    private val adapter = NotificationsAdapter { viewModel.open(it) }

    override fun inject(component: App_HiltComponents.FragmentC) = component.injectNotificationCenterFragment(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notification_center, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[NotificationCenterViewModel::class.java]
        val list = view.findViewById<RecyclerView>(R.id.notification_center_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val empty = view.findViewById<TextView>(R.id.notification_center_empty)
        val more = view.findViewById<Button>(R.id.notification_center_more)
        more.setOnClickListener { viewModel.loadMore() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { state ->
                view.findViewById<TextView>(R.id.notification_center_title).text = state.config.title
                adapter.submit(state.notifications.notifications)
                empty.text = state.error ?: state.config.empty
                empty.visibility =
                    if (state.error != null || (!state.loading && state.notifications.notifications.isEmpty())) View.VISIBLE else View.GONE
                more.text = state.config.more
                more.visibility = if (state.notifications.hasMore) View.VISIBLE else View.GONE
            }
        }
    }

    private class NotificationsAdapter(val onOpen: (AppNotification) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items = emptyList<AppNotification>()

        fun submit(notifications: List<AppNotification>) {
            items = notifications
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false),
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).apply {
                text = item.text
                setTypeface(null, if (item.read) Typeface.NORMAL else Typeface.BOLD)
                setOnClickListener { onOpen(item) }
            }
        }

        override fun getItemCount() = items.size
    }
}
