/*
 * Serializable models for the top bar's configuration. Hyphenated JSON keys are mapped to Kotlin
 * names, and a colour pair is turned into a ColorStateList.
 */
package com.jalverel.helpontour.data.configuration.models

import android.content.res.ColorStateList
import android.graphics.Color
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TopBar(
    val title: String? = null,
    @SerialName("menu-button")
    val menuButton: Updates.MenuButton? = null,
    @SerialName("profile-button")
    val profileButton: Updates.ProfileButton? = null,
)

/** "#RRGGBB" colours: the normal one and, optionally, the pressed one. */
@Serializable
class StateListColor(val normal: String, val pressed: String? = null) {
    fun toColorStateList(): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf()),
        intArrayOf(Color.parseColor(pressed ?: normal), Color.parseColor(normal)),
    )
}
