/*
 * Passes geofence transition intents to the location manager, waiting 15 seconds once for the SDK
 * context when it is missing.
 */
package com.obsalio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ObsalioGeofenceReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (NMMainModule.hasContext()) {
            onReceived(intent)
        } else {
            // Give the SDK time to get its context before handling the broadcast
            CoroutineScope(Dispatchers.Main).launch {
                delay(15000)
                if (NMMainModule.hasContext())
                    onReceived(intent)
            }
        }
    }

    private fun onReceived(intent: Intent?) {
        // A null intent is dropped without logging.
        if (intent != null)
            NMSDKModule.locationManager.handleGeofenceTransition(intent)
    }
}
