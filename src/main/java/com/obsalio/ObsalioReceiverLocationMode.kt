/*
 * Reacts to a change in location mode by logging it and running the location manager's operations
 * with the receiving context. Like the other receivers, it waits 15 seconds once if the SDK has no
 * context yet.
 */
package com.obsalio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ObsalioReceiverLocationMode : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (NMMainModule.hasContext()) {
            onReceived(context)
        } else {
            // Give the SDK time to get its context before handling the broadcast
            CoroutineScope(Dispatchers.Main).launch {
                delay(15000)
                if (NMMainModule.hasContext())
                    onReceived(context)
            }
        }
    }

    private fun onReceived(context: Context?) {
        // Without a context nothing runs; inside apply, this is the receiver's context.
        context?.apply {
            NMSDKModule.logger.d("Location mode changed.\nObsalio will perform location operations.")
            NMSDKModule.locationManager.performOperations(this)
        }
    }

}
