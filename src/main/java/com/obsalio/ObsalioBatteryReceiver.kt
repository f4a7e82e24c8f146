/*
 * Turns a low-battery broadcast into a battery-level event holding the current charge as a whole
 * percent. If the SDK has no context yet, it waits 15 seconds on the main thread and tries once
 * more; after that the broadcast is dropped.
 */
package com.obsalio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.obsalio.events.ObsalioEventBatteryLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ObsalioBatteryReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (NMMainModule.hasContext()) {
            onReceived(context, intent)
        } else {
            // Give the SDK time to get its context before handling the broadcast
            CoroutineScope(Dispatchers.Main).launch {
                delay(15000)
                if (NMMainModule.hasContext())
                    onReceived(context, intent)
            }
        }
    }


    private fun onReceived(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        val action = intent.action
        // Every action other than battery-low is ignored.
        if (Intent.ACTION_BATTERY_LOW == action) {
            try {
                // Registering a null receiver only returns the current sticky battery intent; if
                // none exists, the non-null assertion throws and the catch below drops the event.
                val batteryChange =
                    context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!

                val level = batteryChange.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = batteryChange.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // For example, level 42 and scale 50 give 84.0, which Math.round turns into 84.
                val batteryPercent = 100 * level / scale.toFloat()

                Obsalio.sendEvent(ObsalioEventBatteryLevel(Math.round(batteryPercent)))
            } catch (_: Exception) {
            }
        }

    }
}
