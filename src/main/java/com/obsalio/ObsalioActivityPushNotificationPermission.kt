/*
 * Asks for permission to post notifications as soon as the activity is created, or opens the app's
 * notification settings when the stored request count is used up and no rationale is due. A
 * permission result reports the push state as enabled or disabled through requestSender, stores it
 * in stateManager, lowers the request count and closes the activity. When settings were opened
 * instead, onResume closes the activity once the user comes back.
 */
package com.obsalio

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.activity.ComponentActivity
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class ObsalioActivityPushNotificationPermission : ComponentActivity(), ActivityCompat.OnRequestPermissionsResultCallback {
    private val PUSH_NOTIFICATION_PERMISSION = Manifest.permission.POST_NOTIFICATIONS
    private val PERMISSION_REQUEST_CODE = 1
    var counter = 0
    private var isSettingsVisited = false

    private val requestSender: ObsalioRequestSender = NMSDKModule.requestSender
    private val stateManager: StateManager = NMSDKModule.stateManager

    private fun requestNotificationPermissions() {
        val permissions = mutableListOf(PUSH_NOTIFICATION_PERMISSION)
        // A count of zero or less is read as the user having blocked further system prompts.
        val neverAskAgainSelected = stateManager.notificationPermissionRequestCount <= 0
        // When a rationale is due, the count is reset to 1 and control falls through to the system
        // prompt below, so a later launch without a rationale reaches settings once the result
        // handler has lowered the count again.
        if (shouldShowRequestPermissionRationale(PUSH_NOTIFICATION_PERMISSION)) {
            stateManager.notificationPermissionRequestCount = 1

        } else if (neverAskAgainSelected) {
            val settingsIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(
                    Settings.EXTRA_APP_PACKAGE, packageName
                )
            startActivity(settingsIntent)
            // Read by onResume, which decides when to close the activity after the settings
            // screen.
            isSettingsVisited = true
            return
        }

        ActivityCompat.requestPermissions(
            this, permissions.toTypedArray(), PERMISSION_REQUEST_CODE
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestNotificationPermissions()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array, as when the request is cancelled, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestSender.sendPushEnabled(PushManager.PUSH_STATE_SOURCE_SYSTEM)
                stateManager.putNotificationState(PushManager.PUSH_STATE_SOURCE_SYSTEM, true)
            } else {
                requestSender.sendPushDisabled(PushManager.PUSH_STATE_SOURCE_SYSTEM)
                stateManager.putNotificationState(PushManager.PUSH_STATE_SOURCE_SYSTEM, false)
            }
            stateManager.decreasePermissionRequestCount()
            finish()
        } else {
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // The first resume follows onCreate; the next one means the user came back from the settings screen
        if (isSettingsVisited) {
            if (counter == 0) {
                counter++
            } else {
                finish()
            }
        }

    }
}
