package com.jalverel.helpontour.presentation.usecase.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

interface IsPermissionGrantedUseCase {
    operator fun invoke(permission: String): Boolean
}

class IsPermissionGrantedUseCaseImpl(private val context: Context) : IsPermissionGrantedUseCase {
    override fun invoke(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
