package com.obsalio.nmfcm

import android.util.Log
import com.obsalio.callbacks.NMProviderRegistrationCallback

/**
 * Each outcome is only logged under the OBSALIO tag; nothing here changes state or retries.
 */
class RegistrationCallback : NMProviderRegistrationCallback {
    override fun onSuccess() {
        Log.i("OBSALIO", "Obsalio FCM Component was initialized.")
    }

    override fun onSuccessBySwitch() {
        Log.i("OBSALIO", "Obsalio FCM Component was reselected as NMProvider.")
    }

    override fun onFailure(message: String?) {
        Log.i("OBSALIO", "Obsalio FCM Component was NOT initialized. Reason :: $message")
    }
}
