package com.obsalio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * Asks for a location permission (the background one for geofences) and runs the location
 * operations on the answer.
 */
class ObsalioActivityPermission : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getIntExtra(KEY_PERMISSION, 0) == BACKGROUND_LOCATION_PERMISSION
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), BACKGROUND_LOCATION_PERMISSION)
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        NMSDKModule.locationManager.performOperations(this)
        finish()
    }

    companion object {
        const val BACKGROUND_LOCATION_PERMISSION = 1
        private const val KEY_PERMISSION = "key.permission"

        fun newIntent(context: Context, permission: Int): Intent =
            Intent(context, ObsalioActivityPermission::class.java)
                .putExtra(KEY_PERMISSION, permission)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
