/*
 * Registers the FCM push component with Obsalio only when Google Play services report SUCCESS on
 * the device; otherwise it only logs why it was skipped. RegistrationCallback then logs the
 * outcome of the registration.
 */
package com.obsalio.nmfcm

import android.content.Context
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.obsalio.NMProvider
import com.obsalio.Obsalio
import unnamed.NMFCMConfig

class NMFCMProvider : NMProvider {

    private fun isGmsAvailable(context: Context?): Boolean {
        // A null context counts as unavailable rather than throwing.
        context ?: return false
        val gms = GoogleApiAvailability.getInstance()
        val resultCode = gms.isGooglePlayServicesAvailable(context)
        return resultCode == ConnectionResult.SUCCESS
    }

    override fun register(context: Context) {
        if (isGmsAvailable(context)) {
            Obsalio.registerProviderComponent(NMFCMConfig(context), RegistrationCallback())
        } else {
            Log.i("OBSALIO", "Obsalio FCM Component was NOT initialized. Reason :: GooglePlayServices are not available on device.")
        }
    }
}
