package com.jalverel.helpontour.core

import android.net.Uri
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import java.io.InputStream

/** The app's resources (and content it can open) for classes that hold no context. */
interface ResourcesProvider {
    fun getString(@StringRes id: Int): String
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String

    @ColorInt
    fun getColor(@ColorRes id: Int): Int

    /** Opens a picked file (a content or file Uri), or null when it can't be opened. */
    fun openInputStream(uri: Uri): InputStream?
}
