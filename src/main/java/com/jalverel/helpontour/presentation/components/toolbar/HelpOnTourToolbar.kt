/*
 * Builds the toolbar in code as a horizontal row: back button, title, then menu and profile
 * buttons. Every button starts hidden; a show call with a click action makes it visible, and one
 * with null hides it again.
 */
package com.jalverel.helpontour.presentation.components.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.jalverel.helpontour.R

/** The app's toolbar: a title and back, menu and profile buttons, each hidden until set. */
class HelpOnTourToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val backButton = button(R.string.toolbar_back)
    val titleView = TextView(context).apply { textSize = 18f; layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f) }
    private val menuButton = button(R.string.toolbar_menu)
    private val profileButton = button(R.string.toolbar_profile)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // This runs after the field initialisers above, which run in declaration order, so all
        // four views already exist; the order in which they are added is their order on screen.
        listOf(backButton, titleView, menuButton, profileButton).forEach { addView(it) }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun showBack(onClick: (() -> Unit)?) = show(backButton, onClick)

    fun showMenu(onClick: (() -> Unit)?) = show(menuButton, onClick)

    fun showProfile(label: String?, onClick: (() -> Unit)?) {
        profileButton.text = label ?: context.getString(R.string.toolbar_profile)
        show(profileButton, onClick)
    }

    private fun show(button: Button, onClick: (() -> Unit)?) {
        // The listener is replaced even when hiding, so a hidden button keeps no earlier action.
        button.visibility = if (onClick == null) GONE else VISIBLE
        button.setOnClickListener { onClick?.invoke() }
    }

    private fun button(text: Int) = Button(context).apply { setText(text); visibility = GONE }
}
