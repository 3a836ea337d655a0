package com.jalverel.helpontour.presentation.usecase.permissions

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Asks the user for a runtime permission; the answer arrives in the activity's onRequestPermissionsResult. */
class AskForPermissionUseCase {
    operator fun invoke(activity: Activity, permission: String) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 4101
    }
}
