package com.jalverel.helpontour.presentation.components.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.jalverel.helpontour.R
import com.jalverel.helpontour.data.configuration.models.TopBar

/** The app's toolbar: a title and optional back, menu and profile buttons (hidden until set). */
class HelpOnTourToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    val backButton: Button = button(R.string.toolbar_back)
    val titleView: TextView = TextView(context).apply {
        textSize = 18f
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
    }
    val menuButton: Button = button(R.string.toolbar_menu)
    val profileButton: Button = button(R.string.toolbar_profile)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(backButton)
        addView(titleView)
        addView(menuButton)
        addView(profileButton)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /** Shows the back button calling [onClick], or hides it when null. */
    fun showBack(onClick: (() -> Unit)?) = bind(backButton, onClick)

    fun showMenu(onClick: (() -> Unit)?) = bind(menuButton, onClick)

    fun showProfile(label: String?, onClick: (() -> Unit)?) {
        profileButton.text = label ?: context.getString(R.string.toolbar_profile)
        bind(profileButton, onClick)
    }

    /** Applies a configured top bar: its title, and its menu / profile buttons when it has them. */
    fun apply(topBar: TopBar?, onMenu: () -> Unit, onProfile: () -> Unit) {
        topBar?.title?.let { setTitle(it) }
        showMenu(topBar?.menuButton?.let { onMenu })
        topBar?.menuButton?.iconColor?.let { color -> runCatching { menuButton.setTextColor(color.toColorStateList()) } }
        showProfile(topBar?.profileButton?.label, topBar?.profileButton?.let { onProfile })
    }

    private fun bind(button: Button, onClick: (() -> Unit)?) {
        button.visibility = if (onClick == null) View.GONE else View.VISIBLE
        button.setOnClickListener(if (onClick == null) null else View.OnClickListener { onClick() })
    }

    private fun button(text: Int) = Button(context).apply {
        setText(text)
        isAllCaps = false
        visibility = View.GONE
    }
}
