package com.jalverel.helpontour.core

import android.content.Context
import android.net.Uri
import androidx.core.content.ContextCompat
import java.io.InputStream

class ResourcesProviderImpl(private val context: Context) : ResourcesProvider {
    override fun getString(id: Int): String = context.getString(id)

    override fun getString(id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)

    override fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    override fun openInputStream(uri: Uri): InputStream? =
        runCatching { context.contentResolver.openInputStream(uri) }.getOrNull()
}
