/*
 * Wraps a Context so callers can read string resources and open content URIs without holding the
 * Context themselves; ResourcesProviderImpl forwards each call to it.
 */
package com.jalverel.helpontour.core

import android.content.Context
import android.net.Uri
import java.io.InputStream

interface ResourcesProvider {
    fun getString(id: Int): String
    fun getString(id: Int, vararg formatArgs: Any): String
    fun openInputStream(uri: Uri): InputStream?
}

class ResourcesProviderImpl(private val context: Context) : ResourcesProvider {
    override fun getString(id: Int): String = context.getString(id)
    override fun getString(id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)
    /**
     * Returns null both when the resolver yields null and when opening throws, so callers cannot
     * tell a missing stream from a refused one.
     */
    override fun openInputStream(uri: Uri): InputStream? = runCatching { context.contentResolver.openInputStream(uri) }.getOrNull()
}
