package com.jalverel.helpontour.presentation.usecase.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.jalverel.helpontour.core.ResourcesProvider
import java.io.ByteArrayOutputStream

class ConvertToByteArrayUseCaseImpl(private val resourcesProvider: ResourcesProvider) : ConvertToByteArrayUseCase {
    override fun invoke(uri: Uri): ByteArray? {
        val bitmap = resourcesProvider.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return null
        val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else {
            bitmap
        }
        return ByteArrayOutputStream().also { scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }.toByteArray()
    }

    private companion object {
        const val MAX_SIDE = 1600
        const val QUALITY = 85
    }
}
