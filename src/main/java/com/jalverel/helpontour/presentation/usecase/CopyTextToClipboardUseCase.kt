package com.jalverel.helpontour.presentation.usecase

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Puts a text (a claimed code) on the system clipboard. */
interface CopyTextToClipboardUseCase {
    operator fun invoke(label: String, text: String)
}

class CopyTextToClipboardUseCaseImpl(private val context: Context) : CopyTextToClipboardUseCase {
    override fun invoke(label: String, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
