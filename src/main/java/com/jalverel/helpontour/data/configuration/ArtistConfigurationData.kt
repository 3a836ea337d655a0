package com.jalverel.helpontour.data.configuration

import android.content.Context
import com.jalverel.helpontour.R

/** Which artist this build is for. */
class ArtistConfigurationData(context: Context) {
    val slug: String = context.getString(R.string.artist_slug)
}
