/*
 * Puts a string on the system clipboard as plain text through ClipboardManager, using the text
 * itself as the clip's label; each call replaces the current primary clip.
 */
package com.jalverel.helpontour.presentation.usecase

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

interface CopyTextToClipboardUseCase { operator fun invoke(text: String) }

class CopyTextToClipboardUseCaseImpl(private val context: Context) : CopyTextToClipboardUseCase {
    override fun invoke(text: String) =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(text, text))
}
