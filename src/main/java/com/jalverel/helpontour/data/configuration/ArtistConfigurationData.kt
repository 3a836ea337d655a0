package com.jalverel.helpontour.data.configuration

import android.content.Context
import com.jalverel.helpontour.R

/** Which artist this build of the app is for, from the app's resources. */
class ArtistConfigurationData(context: Context) {
    val slug: String = context.getString(R.string.artist_slug)
}
