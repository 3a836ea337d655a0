package com.jalverel.helpontour.presentation.usecase.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.jalverel.helpontour.core.ResourcesProvider
import java.io.ByteArrayOutputStream

/** A picked image as JPEG bytes for upload; null when it can't be read. */
interface ConvertToByteArrayUseCase {
    operator fun invoke(uri: Uri): ByteArray?
}

class ConvertToByteArrayUseCaseImpl(private val resourcesProvider: ResourcesProvider) : ConvertToByteArrayUseCase {
    override fun invoke(uri: Uri): ByteArray? {
        val bitmap = resourcesProvider.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()
    }
}
