package com.jalverel.helpontour.presentation.usecase.compress

import android.net.Uri

/** A picked image as JPEG bytes, scaled down for upload; null when it can't be read. */
interface ConvertToByteArrayUseCase {
    operator fun invoke(uri: Uri): ByteArray?
}
