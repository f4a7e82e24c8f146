package com.obsalio

import android.util.Log

/**
 * The SDK's log, under the OBSALIO tag.
 */
class ObsalioLogger {
    fun d(message: String) { Log.d(TAG, message) }

    fun i(message: String) { Log.i(TAG, message) }

    fun e(message: String) { Log.e(TAG, message) }

    fun e(throwable: Throwable, message: String) { Log.e(TAG, message, throwable) }

    fun e(message: String, throwable: Throwable) { Log.e(TAG, message, throwable) }

    fun json(json: String?) { Log.d(TAG, json ?: "null") }

    private companion object {
        const val TAG = "OBSALIO"
    }
}
