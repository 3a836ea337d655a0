/*
 * Reads the artist slug from the string resources once, when constructed.
 */
package com.jalverel.helpontour.data.configuration

import android.content.Context
import com.jalverel.helpontour.R

class ArtistConfigurationData(context: Context) {
    val slug: String = context.getString(R.string.artist_slug)
}
