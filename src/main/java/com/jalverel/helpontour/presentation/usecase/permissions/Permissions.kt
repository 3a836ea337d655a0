/*
 * Requests and checks one runtime permission at a time through ActivityCompat. The request needs
 * an Activity and only starts the prompt; the answer arrives at that activity's
 * onRequestPermissionsResult with request code 1. The check works from any Context and is true
 * only for PERMISSION_GRANTED.
 */
package com.jalverel.helpontour.presentation.usecase.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

class AskForPermissionUseCase {
    operator fun invoke(activity: Activity, permission: String) = ActivityCompat.requestPermissions(activity, arrayOf(permission), 1)
}

interface IsPermissionGrantedUseCase {
    operator fun invoke(permission: String): Boolean
}

class IsPermissionGrantedUseCaseImpl(private val context: Context) : IsPermissionGrantedUseCase {
    override fun invoke(permission: String) = ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
