/*
 * Holds update settings decoded by kotlinx.serialization, mapping hyphenated JSON keys such as
 * title-image onto Kotlin properties.
 */
package com.jalverel.helpontour.data.configuration.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only title and imageTitle default to null when absent; viewCommentsButtonVisible and topBar have
 * no defaults.
 */
@Serializable
class Updates(
    val title: String? = null,
    @SerialName("title-image")
    val imageTitle: String? = null,
    @SerialName("view-comments-button-visible")
    val viewCommentsButtonVisible: Boolean,
    @SerialName("topbar")
    val topBar: TopBar?,
) {
    @Serializable
    class MenuButton(
        val icon: String,
        @SerialName("icon-color")
        val iconColor: StateListColor,
    )

    @Serializable
    class ProfileButton(
        val label: String?,
        val icon: String,
    )
}
