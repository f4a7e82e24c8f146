/*
 * Runs the location permission flow for geofencing. On Android 10 and later, a background request
 * first gets fine location if it is missing, then asks for background location. Once an answer
 * ends the flow, it runs the location operations and closes. Any other request closes at once.
 */
package com.obsalio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
        // Background location exists as a separate permission only from Android 10 (Q); other
        // requests close without asking.
        if (intent.getIntExtra(KEY_PERMISSION, 0) == BACKGROUND_LOCATION_PERMISSION
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        ) {
            // Android grants background location only once foreground location is held.
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), FINE_LOCATION_PERMISSION)
            } else {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), BACKGROUND_LOCATION_PERMISSION)
            }
        } else {
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Once fine location is granted, the background request follows on this same screen.
        if (requestCode == FINE_LOCATION_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), BACKGROUND_LOCATION_PERMISSION)
            // Returning keeps the activity open for the second answer.
            return
        }
        // A denial or the background answer both lead here, so the geofences are registered
        // whatever the user chose.
        NMSDKModule.locationManager.performOperations(this)
        finish()
    }

    companion object {
        /**
         * Public so that callers can pass it to newIntent.
         */
        const val BACKGROUND_LOCATION_PERMISSION = 1
        private const val FINE_LOCATION_PERMISSION = 2
        private const val KEY_PERMISSION = "key.permission"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
         */
        fun newIntent(context: Context, permission: Int): Intent =
            Intent(context, ObsalioActivityPermission::class.java)
                .putExtra(KEY_PERMISSION, permission)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
