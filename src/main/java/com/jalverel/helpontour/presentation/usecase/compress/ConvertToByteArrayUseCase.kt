/*
 * Reads all the content behind a Uri into memory through ResourcesProvider's stream; a null stream
 * gives null, and use closes the stream even when reading throws.
 */
package com.jalverel.helpontour.presentation.usecase.compress

import android.net.Uri
import com.jalverel.helpontour.core.ResourcesProvider

/** A picked file's bytes for upload; null when it can't be read. */
interface ConvertToByteArrayUseCase {
    operator fun invoke(uri: Uri): ByteArray?
}

class ConvertToByteArrayUseCaseImpl(private val resourcesProvider: ResourcesProvider) : ConvertToByteArrayUseCase {
    override fun invoke(uri: Uri): ByteArray? = resourcesProvider.openInputStream(uri)?.use { it.readBytes() }
}
